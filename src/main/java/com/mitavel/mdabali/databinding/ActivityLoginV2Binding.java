/*
 * Holds final references to the views of the activity_login_v2 layout and offers static ways to
 * obtain them. The inflate overloads build a new tree from that layout, while the bind overloads
 * wrap a tree that is already inflated. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated ones that take it. Every path
 * ends in a ViewDataBinding call with R.layout.activity_login_v2 and a cast to this type. The
 * constructor only stores the views it receives; a subclass decides which view fills which
 * parameter.
 */
package com.mitavel.mdabali.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Abstract because the rebinding methods of ViewDataBinding are left to a subclass, which also
 * supplies the views.
 */
public abstract class ActivityLoginV2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ScrollView activityLoginScrollView;
    @NonNull
    public final android.widget.TextView appName;
    @NonNull
    public final android.view.View footer;
    @NonNull
    public final android.widget.TextView forgotYourPinTv;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView18;
    @NonNull
    public final android.widget.ImageView imageView22;
    @NonNull
    public final android.widget.ImageView imageView30;
    @NonNull
    public final com.google.android.material.button.MaterialButton loginBtn;
    @NonNull
    public final android.widget.ImageView loginHelpIcon;
    @NonNull
    public final android.widget.ImageView loginIV;
    @NonNull
    public final android.widget.LinearLayout loginWithFingerPrintLL;
    @NonNull
    public final android.widget.EditText mobileNumEdt;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout mobileNumTil;
    @NonNull
    public final android.widget.EditText pinEdt;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout pinTil;
    @NonNull
    public final android.widget.LinearLayout reRegisterLl;
    @NonNull
    public final android.widget.TextView reRegisterTv;
    @NonNull
    public final android.widget.TextView textView70;
    @NonNull
    public final android.widget.TextView textView71;
    @NonNull
    public final android.widget.TextView textView92;
    /**
     * Views arrive in the same order as the fields. _localFieldCount tells ViewDataBinding how
     * many observable fields the subclass tracks.
     */
    protected ActivityLoginV2Binding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ScrollView activityLoginScrollView, android.widget.TextView appName, android.view.View footer
        , android.widget.TextView forgotYourPinTv, android.widget.FrameLayout frameLayout, androidx.appcompat.widget.AppCompatImageView imageView18
        , android.widget.ImageView imageView22, android.widget.ImageView imageView30, com.google.android.material.button.MaterialButton loginBtn
        , android.widget.ImageView loginHelpIcon, android.widget.ImageView loginIV, android.widget.LinearLayout loginWithFingerPrintLL
        , android.widget.EditText mobileNumEdt, com.google.android.material.textfield.TextInputLayout mobileNumTil, android.widget.EditText pinEdt
        , com.google.android.material.textfield.TextInputLayout pinTil, android.widget.LinearLayout reRegisterLl, android.widget.TextView reRegisterTv
        , android.widget.TextView textView70, android.widget.TextView textView71, android.widget.TextView textView92
    ) {
        // Java requires the base constructor to run first, so the view references are assigned
        // after the binding's base state exists.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityLoginScrollView = activityLoginScrollView;
        this.appName = appName;
        this.footer = footer;
        this.forgotYourPinTv = forgotYourPinTv;
        this.frameLayout = frameLayout;
        this.imageView18 = imageView18;
        this.imageView22 = imageView22;
        this.imageView30 = imageView30;
        this.loginBtn = loginBtn;
        this.loginHelpIcon = loginHelpIcon;
        this.loginIV = loginIV;
        this.loginWithFingerPrintLL = loginWithFingerPrintLL;
        this.mobileNumEdt = mobileNumEdt;
        this.mobileNumTil = mobileNumTil;
        this.pinEdt = pinEdt;
        this.pinTil = pinTil;
        this.reRegisterLl = reRegisterLl;
        this.reRegisterTv = reRegisterTv;
        this.textView70 = textView70;
        this.textView71 = textView71;
        this.textView92 = textView92;
    }
    @NonNull
    public static ActivityLoginV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers need no component of their
        // own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal hands the layout id to DataBindingUtil, which picks the binding class
        // for it. The cast succeeds when that class extends this one. A null root means there is
        // no parent to attach to.
        return (ActivityLoginV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_v2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view in a hierarchy, for example through setContentView.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload that takes a parent, with the parent fixed to null and attachToRoot
        // fixed to false.
        return (ActivityLoginV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_v2, null, false, component);
    }
    /**
     * For a view already inflated from activity_login_v2; the view passed should be the root of
     * that layout.
     */
    public static ActivityLoginV2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginV2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Calls the protected static bind of ViewDataBinding with this layout id and casts the
        // binding it returns.
        return (ActivityLoginV2Binding)bind(component, view, R.layout.activity_login_v2);
    }
}
