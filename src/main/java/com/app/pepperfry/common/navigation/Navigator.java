package com.app.pepperfry.common.navigation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.pepperfry.common.model.ClickInfo;

/**
 * Navigator2 under the name most screens use, plus the Builder form: a builder names a target url
 * or a screen tag, and navigate() opens it through the one shared navigator.
 */
public class Navigator extends Navigator2 {

    // One navigator under both names, whichever class loads first.
    public static final Navigator instance =
            Navigator2.instance != null ? (Navigator) Navigator2.instance : new Navigator();
    public static final Navigator INSTANCE = instance;
    public static final Navigator Companion = instance;

    /** Arguments a caller leaves for the next navigate(NavigationRoute). */
    public Bundle bundle;
    private final Builder builder;

    Navigator() {
        this(new Builder());
    }

    public Navigator(Builder builder) {
        this.builder = builder;
    }

    static Navigator shared() {
        return instance != null ? instance : new Navigator();
    }

    public static Navigator getInstance() {
        return instance;
    }

    public static String getParam(String url, String key) {
        return getQueryParam(url, key);
    }

    /** Opens what the builder names: its url when it has one, else the screen of its tag. */
    public final void navigate() {
        Builder b = builder;
        Bundle args = b.bundle != null ? b.bundle : new Bundle();
        if (b.internalMeta != null) args.putAll(b.internalMeta);
        if (b.sourceScreenName != null) args.putString("caller_screen_tag", b.sourceScreenName);
        if (b.label != null || b.title != null) args.putString("title", b.label != null ? b.label : b.title);
        if (b.cmsBlockName != null) args.putString("cms_block_name", b.cmsBlockName);
        String url = "target_url".equals(b.key) ? b.value : null;
        if (TextUtils.isEmpty(url)) url = b.targetUrl;
        if (TextUtils.isEmpty(url)) url = b.url;
        if (!TextUtils.isEmpty(url)) {
            instance.navigateTo(url, args);
            return;
        }
        String tag = !TextUtils.isEmpty(b.screenName) ? b.screenName
                : !TextUtils.isEmpty(b.identifier) ? b.identifier : b.type;
        instance.showFragment(NavigationArgs.create(tag, args), tag);
    }

    public final void navigate(NavigationRoute route) {
        instance.showFragment(NavigationArgs.create(route.tag, route.bundle), route.tag);
    }

    public final void openLink(Context context, String url) {
        openInCustomTab(context, url);
    }

    public static class Builder {
        public String key;
        public String value;
        public String screenName;
        public String sourceScreenName;
        public Bundle internalMeta;
        public String type;
        public Bundle bundle;
        public String identifier;
        public String targetUrl;
        public String label;
        public String cmsBlockName;
        // The names the drawer sets the link and its title by.
        public String url;
        public String title;

        public Builder setType(String type) { this.type = type; return this; }

        public Builder setUrl(String url) { this.targetUrl = url; return this; }

        public Builder setTitle(String title) { this.label = title; return this; }

        public Navigator build() { return new Navigator(this); }
    }
}
