/*
 * RecyclerView adapter that shows notification models as rows of title, message and date. Each row
 * sends its bound model to the listener given at construction. Callers swap the whole list by
 * assigning the public notifications field; getItemCount, binding and clicks all read that same
 * field.
 */
package com.app.pepperfry.notifications;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.notification.NotificationModel;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

import kotlin.collections.EmptyList;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

  /**
   * Starts as an empty list so getItemCount returns 0 before any data arrives.
   */
  public List<? extends NotificationModel> notifications = (List) EmptyList.INSTANCE;
  @NonNull public final OnNotificationClickListener listener;

  public interface OnNotificationClickListener {
    void onNotificationClick(@NonNull NotificationModel notification);
  }

  public NotificationAdapter(@NonNull OnNotificationClickListener listener) {
    this.listener = listener;
  }

  @NonNull @Override public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    return new NotificationViewHolder(
        ViewExtensionsKt.inflateView(parent, R.layout.notification_list_item, false));
  }

  @Override public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
    // The position comes from RecyclerView and is below getItemCount, so it stays in range only
    // while notifications is not replaced without the adapter being told.
    NotificationModel notification = notifications.get(position);

    View itemView = holder.itemView;

    ((PfTextView) itemView.findViewById(ViewIds.nTitle)).setText(notification.getTitle());
    ((PfTextView) itemView.findViewById(ViewIds.nMessage)).setText(notification.getMessage());
    ((PfTextView) itemView.findViewById(ViewIds.nDate)).setText(notification.getDate());
  }

  @Override public int getItemCount() {
    return notifications.size();
  }

  /**
   * Inner (non-static) so that clicks can read the adapter's current notifications list and
   * listener.
   */
  public final class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public NotificationViewHolder(View itemView) {
      super(itemView);
      // One listener per holder, set at creation; it resolves the row at click time because
      // holders are reused for different positions.
      itemView.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      int position = getBindingAdapterPosition();
      // -1 is RecyclerView.NO_POSITION, returned when the holder is not bound to a current adapter
      // position, for example during removal; such a click is dropped.
      if (position == -1) return;

      listener.onNotificationClick(notifications.get(position));
    }
  }
}
