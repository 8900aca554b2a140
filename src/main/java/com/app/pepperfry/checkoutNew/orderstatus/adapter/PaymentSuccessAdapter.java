/*
 * Lists purchased CartItemModel items through ListAdapter, with rows inflated from
 * item_product_payment_success. Each row binds the image, name, upper-cased quantity, delivery
 * message and track-order text. Two clicks reach the optional listener. A tap on the row goes
 * through ItemClickHandler type 0 to onItemUrlClick with the item URL. A tap on tvTrackOrder calls
 * onTrackOrder with the item's cancel id and tracking link. When the listener is null, neither
 * click calls anything.
 */
package com.app.pepperfry.checkoutNew.orderstatus.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.home.widgets.SquareImageView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.Locale;

public final class PaymentSuccessAdapter
extends ListAdapter {

    /**
     * areItemsTheSame is true only when b.f returns true for both the sku pair and the itemId
     * pair; areContentsTheSame hands b.f the whole models.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK
			= new DiffUtil.ItemCallback() {
		@Override
		public final boolean areContentsTheSame(Object o, Object o2) {
			CartItemModel oldItem = (CartItemModel) o;
			CartItemModel newItem = (CartItemModel) o2;
			b.m(oldItem, "oldItem");
			b.m(newItem, "newItem");
			return b.f(oldItem, newItem);
		}
    
		@Override
		public final boolean areItemsTheSame(Object o, Object o2) {
			CartItemModel oldItem = (CartItemModel) o;
			CartItemModel newItem = (CartItemModel) o2;
			b.m(oldItem, "oldItem");
			b.m(newItem, "newItem");
			return b.f(oldItem.getSku(), newItem.getSku()) && b.f(oldItem.getItemId(), newItem.getItemId());
		}
	};

    /**
     * The listener is stored without a null check; both click paths test it before use.
     */
    public PaymentSuccessAdapter(PaymentSuccessAdapter.PaymentSuccessListener paymentSuccessListener) {
        super(DIFF_CALLBACK);
    
        this.listener = paymentSuccessListener;
    }
    
    @Override
    public PaymentSuccessAdapter.PaymentSuccessViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        b.m(viewGroup, "parent");
        // The viewType argument is ignored, so all rows share one layout.
        return new PaymentSuccessAdapter.PaymentSuccessViewHolder(ViewExtensionsKt.inflateView(viewGroup, R.layout.item_product_payment_success, false));
    }

    /** The item at a position, public for the click handlers outside this class. */
    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PaymentSuccessAdapter.PaymentSuccessViewHolder holder = (PaymentSuccessAdapter.PaymentSuccessViewHolder) viewHolder;
        b.m(holder, "holder");

        Object item = getItem(i);
        b.l(item, "getItem(position)");
        CartItemModel cartItemModel = (CartItemModel) item;

		View view = holder.itemView;

		// After the casts from float, the two integer arguments are 4 and 60.
		ViewExtensionsKt.loadRoundedImage((SquareImageView) view.findViewById(ViewIds.ivProdItemImage), cartItemModel.getItemImage(),
		(int) 4.0f, (int) 60.0f);

		String itemName = cartItemModel.getItemName();
		((PfTextView) view.findViewById(ViewIds.tvProdHeader)).setText(itemName != null ? itemName : "");
		View findViewById = view.findViewById(ViewIds.tvBoughtQuantity);

		// Example: a quantity of 2 is formatted by the order_quantity resource and then
		// upper-cased. Locale.ROOT keeps the casing independent of the device locale, so letters
		// such as i are not turned into locale-specific capitals.
		String string = view.getContext().getString(R.string.order_quantity, Integer.valueOf(cartItemModel.getItemQuantity()));
		b.l(string, "context.getString(R.stri\u2026r_quantity, itemQuantity)");
		Locale locale = Locale.ROOT;
		String upperCase = string.toUpperCase(locale);
		b.l(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
		((PfTextView) findViewById).setText(upperCase);
		PfTextView pfTextView = (PfTextView) view.findViewById(ViewIds.tvDeliveryMessage);
		b.l(pfTextView, "tvDeliveryMessage");
		ViewExtensionsKt.setTextIfNotEmpty(pfTextView, cartItemModel.getDeliveryMessage());

		View findViewById2 = view.findViewById(ViewIds.tvTrackOrder);
		String trackOrderText = cartItemModel.getTrackOrderText();
		((TextView) findViewById2).setText(trackOrderText == null ? view.getContext().getString(R.string.track_item) : trackOrderText);
	}
    
    public final class PaymentSuccessViewHolder
    extends RecyclerView.ViewHolder
    implements View.OnClickListener {

		public PaymentSuccessViewHolder(View view) {
			super(view);
			b.m(PaymentSuccessAdapter.this, "this$0");
			// Type 0 makes ItemClickHandler cast the adapter to PaymentSuccessAdapter and this
			// holder to PaymentSuccessViewHolder, so the code and the objects passed must stay in
			// step.
			view.setOnClickListener(new ItemClickHandler(PaymentSuccessAdapter.this, this, 0));
			((PfTextView) view.findViewById(ViewIds.tvTrackOrder)).setOnClickListener(this);
		}

        @Override
        public void onClick(View view) {
			PaymentSuccessAdapter adapter = PaymentSuccessAdapter.this;
			// The position is read at click time, so it follows any moves that list diffs have
			// made since binding.
			int bindingAdapterPosition = getBindingAdapterPosition();
			CartItemModel item = (CartItemModel) adapter.getItem(bindingAdapterPosition);

            PaymentSuccessAdapter.PaymentSuccessListener paymentSuccessListener = PaymentSuccessAdapter.this.listener;
            if(paymentSuccessListener != null) {
				// The first onTrackOrder argument is the item's cancel id, not its itemId; the
				// tracking link follows it.
				String itemIdToCancelItem = item.getItemIdForCancel();
				b.l(itemIdToCancelItem, "item.itemIdToCancelItem");
				String trackOrderLink = item.getTrackOrderLink();
				b.l(trackOrderLink, "item.trackOrderLink");
				paymentSuccessListener.onTrackOrder(itemIdToCancelItem, trackOrderLink);
            }
        }
    }

    public final PaymentSuccessAdapter.PaymentSuccessListener listener;

    public interface PaymentSuccessListener {

		/**
		 * Receives the item's itemIdForCancel and trackOrderLink, in that order, from the
		 * track-order click.
		 */
		public abstract void onTrackOrder(String str, String str2);
        void onItemUrlClick(String itemUrl);
    }
}
