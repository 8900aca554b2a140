/*
 * Serves both as a Room row and as a Parcelable, so the same object can be stored, listed and
 * passed between screens. Room builds it through the public no-argument constructor and fills the
 * public fields; the Parcel constructor carries @Ignore so Room does not pick it. The parcel holds
 * the same fields in one fixed order, plus position, which the table does not keep.
 */
package com.app.pepperfry.data.notification;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A notification as pushed or fetched from the server and kept on the device (table
 * "notifications"): its texts, link, image, type and when it arrived.
 */
@Entity(tableName = "notifications")
public class NotificationModel implements Parcelable {
    /**
     * Assigned by the caller, not generated: storing a model whose id is already present replaces
     * that row under the DAO's REPLACE strategy.
     */
    @PrimaryKey
    public int id;
    public String title;
    public String body;
    public String target_url;
    public String received_timestamp;
    public String received_timestamp_str;
    public String titleImageURL;
    public int type;
    public int is_clicked;
    /**
     * The column the DAO sorts its list on, in descending order.
     */
    public long timestamp;
    public String ctaUrl;
    /** The place in the shown list; not stored. */
    @Ignore
    public int position;

    public NotificationModel() {
    }

    @Ignore
    protected NotificationModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        body = in.readString();
        target_url = in.readString();
        received_timestamp = in.readString();
        received_timestamp_str = in.readString();
        titleImageURL = in.readString();
        type = in.readInt();
        is_clicked = in.readInt();
        timestamp = in.readLong();
        ctaUrl = in.readString();
        // Reads must follow writeToParcel's order field by field; adding or moving a field on only
        // one side shifts every later value into the wrong field.
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(target_url);
        dest.writeString(received_timestamp);
        dest.writeString(received_timestamp_str);
        dest.writeString(titleImageURL);
        dest.writeInt(type);
        dest.writeInt(is_clicked);
        dest.writeLong(timestamp);
        dest.writeString(ctaUrl);
        // Written even though Room skips it, so the list place survives passing the model to
        // another screen.
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<NotificationModel> CREATOR = new Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(Parcel in) {
            return new NotificationModel(in);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The body text. */
    public String getMessage() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /** The link the notification opens. */
    public String getLink() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public void setReceived_timestamp(String received_timestamp) {
        this.received_timestamp = received_timestamp;
    }

    /** When it arrived, as shown ("yyyy-MM-dd hh:mm a"). */
    public String getDate() {
        return received_timestamp_str;
    }

    public void setReceived_timestamp_str(String received_timestamp_str) {
        this.received_timestamp_str = received_timestamp_str;
    }

    public String getImageUrl() {
        return titleImageURL;
    }

    public void setTitleImageURL(String titleImageURL) {
        this.titleImageURL = titleImageURL;
    }

    public void setType(int type) {
        this.type = type;
    }
}
