/*
 * Holds either a layout's views or a graph of wired objects in untyped fields, depending on which
 * constructor builds it. The first constructor stores a ConstraintLayout, a guideline, image,
 * linear, text and plain views and a PriceLayoutBinding exactly as given. The second starts from a
 * t1 and fills the same fields in a fixed order, each from a g0.b call or a constructor taking
 * fields set before it. It uses two f0 objects whose a field is assigned afterwards, so objects
 * built earlier can refer to ones built later. Since every field is Object, callers must know
 * which constructor ran before casting a field.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.app.pepperfry.common.view.widgets.PfTextView;
import com.google.android.play.core.appupdate.g;
import com.google.android.play.core.assetpacks.a1;
import com.google.android.play.core.assetpacks.c0;
import com.google.android.play.core.assetpacks.e1;
import com.google.android.play.core.assetpacks.p0;
import com.google.android.play.core.assetpacks.r1;
import com.google.android.play.core.assetpacks.t1;
import com.google.android.play.core.assetpacks.u1;
import com.google.android.play.core.assetpacks.v1;
import com.google.android.play.core.internal.f0;
import com.google.android.play.core.internal.g0;
import com.google.android.play.core.internal.h0;

public final class LayoutBindings {
    /**
     * Typed Object so the same field can take a ConstraintLayout from the first constructor or a
     * t1 from the second; only rootLayout is final, and the other fields stay writable after
     * construction.
     */
    public final Object rootLayout;
    public Object guideline;
    public Object imageOne;
    public Object imageTwo;
    public Object imageThree;
    public Object headerView;
    public Object linearOne;
    public Object linearTwo;
    public Object textOne;
    public Object textTwo;
    public Object textThree;
    public Object textFour;
    public Object textFive;
    public Object textSix;
    public Object textSeven;
    public Object textEight;
    public Object textNine;
    public Object textTen;
    public Object textEleven;
    public Object textTwelve;
    public Object textThirteen;
    public Object viewOne;
    public Object viewTwo;
    public Object viewThree;
    public Object viewFour;
    public Object viewFive;
    public Object viewSix;

    public LayoutBindings(ConstraintLayout rootLayout, Guideline guideline, AppCompatImageView imageOne, AppCompatImageView imageTwo, AppCompatImageView imageThree, PriceLayoutBinding headerView, LinearLayoutCompat linearOne, LinearLayoutCompat linearTwo, PfTextView textOne, PfTextView textTwo, PfTextView textThree, PfTextView textFour, PfTextView textFive, PfTextView textSix, PfTextView textSeven, PfTextView textEight, PfTextView textNine, PfTextView textTen, PfTextView textEleven, PfTextView textTwelve, PfTextView textThirteen, View viewOne, View viewTwo, View viewThree, View viewFour, View viewFive, View viewSix) {
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.headerView = headerView;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
        this.viewSix = viewSix;
    }

    /**
     * Order matters throughout: each step reads fields assigned by earlier steps, and a field read
     * before its assignment is passed on as null. linearTwo and textThree are the only fields
     * created empty and completed later, which lets objects built afterwards depend, in a loop, on
     * objects that already hold them.
     */
    public LayoutBindings(t1 rootLayout) {
        this.rootLayout = rootLayout;
        // guideline holds the v1 built from rootLayout; it is cast to h0 and passed into most
        // later constructions.
        h0 contextProvider = (h0) (this.guideline = new v1(rootLayout));
        h0 imageOneProvider = (h0) (this.imageOne = g0.b(new a1(contextProvider, (char[]) null)));
        this.imageTwo = g0.b(new u1((h0) this.guideline, imageOneProvider, (short[]) null));
        h0 imageThreeProvider = (h0) (this.imageThree = g0.b(ch.qos.logback.core.util.f.b));
        this.headerView = g0.b(new u1((h0) this.guideline, imageThreeProvider, (char[]) null));
        this.linearOne = g0.b(new androidx.lifecycle.r((h0) this.guideline));
        // linearTwo starts as an empty f0 and is handed to textTwo, textFour and several later
        // fields, most of them before its a field is assigned further down.
        this.linearTwo = new f0<>();
        h0 textOneProvider = (h0) (this.textOne = g0.b(com.payu.custombrowser.util.d.a));
        this.textTwo = g0.b(new p0((h0) this.imageTwo, (h0) this.linearTwo, (h0) this.imageThree, textOneProvider));
        // textThree is an empty f0 passed to textFour on the next line. Its a field is set only
        // after textTwelve and viewOne exist, because the object assigned there is built from
        // them, and textTwelve itself takes textFour.
        f0 textThreeDelegate = (f0) (this.textThree = new f0<>());
        this.textFour = g0.b(new p0((h0) this.imageTwo, (h0) this.linearTwo, (h0) textThreeDelegate, (h0) this.imageThree, (byte[]) null));
        this.textFive = g0.b(new a1((h0) this.imageTwo, (short[]) null));
        this.textSix = g0.b(new a1((h0) this.imageTwo));
        h0 textSevenProvider = (h0) (this.textSeven = g0.b(retrofit2.adapter.rxjava2.c.b));
        this.textEight = g0.b(new e1((h0) this.imageTwo, (h0) this.linearTwo, (h0) this.textTwo, (h0) this.textOne, (h0) this.imageThree, textSevenProvider));
        this.textNine = g0.b(new u1((h0) this.imageTwo, (h0) this.linearTwo, (int[]) null));
        h0 textTenProvider = (h0) (this.textTen = g0.b(new a1((h0) this.linearTwo, (byte[]) null)));
        h0 textElevenProvider = (h0) (this.textEleven = g0.b(new p0((h0) this.textTwo, (h0) this.imageTwo, textTenProvider, (h0) this.textSeven, (char[]) null)));
        this.textTwelve = g0.b(new c0((h0) this.textTwo, (h0) this.linearTwo, (h0) this.textFour, (h0) this.textFive, (h0) this.textSix, (h0) this.textEight, (h0) this.textNine, textElevenProvider));
        this.textThirteen = g0.b(com.payu.upisdk.util.a_2.b_3);
        h0 viewOneProvider = (h0) (this.viewOne = g0.b(com.facebook.internal.security.c.a));
        // The object built here becomes textThree's a field, closing the loop from textFour to
        // textThree to this object to textTwelve and back to textFour.
        h0 textThreeTarget = g0.b(new c0((h0) this.guideline, (h0) this.textTwo, (h0) this.textTwelve, (h0) this.linearTwo, (h0) this.imageThree, (h0) this.textThirteen, (h0) this.textOne, viewOneProvider, null));
        // A delegate may be filled only once
        if (textThreeDelegate.a != null) {
            throw new IllegalStateException();
        }
        textThreeDelegate.a = textThreeTarget;
        h0 viewTwoProvider = (h0) (this.viewTwo = g0.b(new e1((h0) this.linearOne, (h0) this.textThree, (h0) this.imageThree, (h0) this.guideline, (h0) this.imageOne, (h0) this.textOne, null)));
        f0 linearTwoDelegate = (f0) this.linearTwo;
        // This target takes guideline, headerView and viewTwo, and viewTwo was built from
        // textThree, so it can be assigned to linearTwo only after textThree was completed above.
        h0 linearTwoTarget = g0.b(new com.google.android.play.core.assetpacks.Factory((h0) this.guideline, (h0) this.headerView, viewTwoProvider));
        // As with textThree, a second assignment throws IllegalStateException instead of replacing
        // the first.
        if (linearTwoDelegate.a != null) {
            throw new IllegalStateException();
        }
        linearTwoDelegate.a = linearTwoTarget;
        h0 viewThreeProvider = (h0) (this.viewThree = g0.b(new g((h0) this.guideline, (short[]) null)));
        // viewFour reads linearTwo and textThree after both were completed, and viewFive is built
        // from it on the next line.
        h0 viewFourProvider = (h0) (this.viewFour = g0.b(new r1((h0) this.imageTwo, (h0) this.linearTwo, (h0) this.textThree, viewThreeProvider, (h0) this.textTwo, (h0) this.imageThree, (h0) this.textThirteen, (h0) this.textOne, (h0) this.textSeven)));
        this.viewFive = g0.b(new u1(viewFourProvider, (h0) this.guideline));
        this.viewSix = g0.b(new u1((h0) this.guideline, (h0) this.imageTwo, (byte[]) null));
    }
}
