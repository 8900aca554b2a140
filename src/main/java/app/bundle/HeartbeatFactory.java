/*
 * Supplies one shared component factory whose create builds an f from a Context, the d() result of
 * the com.google.firebase.d component, every HeartBeatConsumer and a UserAgentPublisher provider.
 * It also offers static helpers for view inflation and string building.
 */
package app.bundle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.heartbeatinfo.f;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

public final class HeartbeatFactory implements com.google.firebase.components.ComponentFactory {
    /**
     * Holds no state, so one shared instance is enough.
     */
    public static final HeartbeatFactory INSTANCE = new HeartbeatFactory();

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot, String expressionName) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
        ch.qos.logback.core.pattern.util.b.l(view, expressionName);
        return view;
    }

    /**
     * capacity only presizes the builder: (16, "id=", 5) returns "id=5".
     */
    public static String concatWithCapacity(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Appends to the caller's builder, so text and last remain in it after the call.
     */
    public static String appendAndBuild(StringBuilder builder, String text, char last) {
        builder.append(text);
        builder.append(last);
        return builder.toString();
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer componentContainer) {
        ComponentContainer container = (ComponentContainer) componentContainer;
        // UserAgentPublisher comes as a Provider rather than an instance, and HeartBeatConsumer
        // comes as the full set.
        return new f(container.get(Context.class), container.get(com.google.firebase.d.class).d(), container.setOf(HeartBeatConsumer.class), container.getProvider(UserAgentPublisher.class));
    }
}
