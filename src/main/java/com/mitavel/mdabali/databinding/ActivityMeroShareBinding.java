/*
 * Holds final references to the views of the activity_mero_share layout, 34 in all, and offers
 * static factories that inflate that layout or bind to a tree already built from it. The overloads
 * without a component forward with DataBindingUtil's default component to deprecated overloads
 * that take one. Every factory reaches ViewDataBinding with R.layout.activity_mero_share and casts
 * the result to this type. The constructor copies each view argument into the field of the same
 * name; a subclass chooses which view fills each argument and performs the rebinding.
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
public abstract class ActivityMeroShareBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView dematAmount;
    @NonNull
    public final android.widget.TextView dematAmountText;
    @NonNull
    public final android.widget.TextView dematExpDate;
    @NonNull
    public final android.widget.TextView dematExpDateText;
    /**
     * Typed as a plain View, so only View methods such as visibility or background are reachable
     * without a cast.
     */
    @NonNull
    public final android.view.View footer;
    @NonNull
    public final android.widget.LinearLayout fundTransferFl;
    @NonNull
    public final com.google.android.material.card.MaterialCardView materialCardView5;
    @NonNull
    public final android.widget.LinearLayout meroShareBackBtn;
    /**
     * The two separators are plain Views as well.
     */
    @NonNull
    public final android.view.View meroShareView;
    @NonNull
    public final android.view.View meroShareView2;
    /**
     * The cancel, done and proceed controls are typed as Button, so MaterialButton styling methods
     * would need a cast.
     */
    @NonNull
    public final android.widget.Button meroshareActivityCancelBtn;
    /**
     * The three spinners, for depository participants, payment type and number of years, are
     * AppCompatSpinner. Their adapters and selection listeners are attached by whoever holds this
     * binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner meroshareActivityDepositoryParticipantsSpinner;
    @NonNull
    public final android.widget.TextView meroshareActivityDepositoryParticipantsText;
    @NonNull
    public final android.widget.Button meroshareActivityDoneBtn;
    @NonNull
    public final com.google.android.material.card.MaterialCardView meroshareActivityMeroshareDetails;
    @NonNull
    public final android.widget.TextView meroshareActivityPaymentType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner meroshareActivityPaymentTypeSpinner;
    @NonNull
    public final android.widget.Button meroshareActivityProceedBtn;
    /**
     * The one text input in this layout.
     */
    @NonNull
    public final android.widget.EditText meroshareActivityUserIdEdit;
    @NonNull
    public final android.widget.TextView meroshareActivityUserIdText;
    @NonNull
    public final android.widget.TextView meroshareActivityUserName;
    @NonNull
    public final android.widget.TextView meroshareActivityUserNameText;
    @NonNull
    public final android.widget.TextView meroshareAmount;
    @NonNull
    public final android.widget.TextView meroshareAmountText;
    @NonNull
    public final android.widget.TextView meroshareDpName;
    @NonNull
    public final android.widget.TextView meroshareDpNameText;
    @NonNull
    public final android.widget.TextView meroshareExpDate;
    @NonNull
    public final android.widget.TextView meroshareExpDateText;
    @NonNull
    public final android.widget.ImageView meroshareLogo;
    @NonNull
    public final android.widget.TextView numberOfYears;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner numberOfYearsSpinner;
    /**
     * Scrolling container inside the tree, separate from the root view.
     */
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView totalAmount;
    @NonNull
    public final android.widget.TextView totalAmountText;
    /**
     * The parameter order here must match the argument order a subclass passes. Several arguments
     * share a type, such as the many TextViews, so the compiler cannot catch a swapped pair.
     * _localFieldCount tells ViewDataBinding how many observable fields are tracked.
     */
    protected ActivityMeroShareBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView dematAmount, android.widget.TextView dematAmountText, android.widget.TextView dematExpDate
        , android.widget.TextView dematExpDateText, android.view.View footer, android.widget.LinearLayout fundTransferFl
        , com.google.android.material.card.MaterialCardView materialCardView5, android.widget.LinearLayout meroShareBackBtn, android.view.View meroShareView
        , android.view.View meroShareView2, android.widget.Button meroshareActivityCancelBtn, androidx.appcompat.widget.AppCompatSpinner meroshareActivityDepositoryParticipantsSpinner
        , android.widget.TextView meroshareActivityDepositoryParticipantsText, android.widget.Button meroshareActivityDoneBtn, com.google.android.material.card.MaterialCardView meroshareActivityMeroshareDetails
        , android.widget.TextView meroshareActivityPaymentType, androidx.appcompat.widget.AppCompatSpinner meroshareActivityPaymentTypeSpinner, android.widget.Button meroshareActivityProceedBtn
        , android.widget.EditText meroshareActivityUserIdEdit, android.widget.TextView meroshareActivityUserIdText, android.widget.TextView meroshareActivityUserName
        , android.widget.TextView meroshareActivityUserNameText, android.widget.TextView meroshareAmount, android.widget.TextView meroshareAmountText
        , android.widget.TextView meroshareDpName, android.widget.TextView meroshareDpNameText, android.widget.TextView meroshareExpDate
        , android.widget.TextView meroshareExpDateText, android.widget.ImageView meroshareLogo, android.widget.TextView numberOfYears
        , androidx.appcompat.widget.AppCompatSpinner numberOfYearsSpinner, android.widget.ScrollView scrollView, android.widget.TextView totalAmount
        , android.widget.TextView totalAmountText
    ) {
        // Java requires the base constructor first, so the view references are assigned after the
        // binding's base state is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.dematAmount = dematAmount;
        this.dematAmountText = dematAmountText;
        this.dematExpDate = dematExpDate;
        this.dematExpDateText = dematExpDateText;
        this.footer = footer;
        this.fundTransferFl = fundTransferFl;
        this.materialCardView5 = materialCardView5;
        this.meroShareBackBtn = meroShareBackBtn;
        this.meroShareView = meroShareView;
        this.meroShareView2 = meroShareView2;
        this.meroshareActivityCancelBtn = meroshareActivityCancelBtn;
        this.meroshareActivityDepositoryParticipantsSpinner = meroshareActivityDepositoryParticipantsSpinner;
        this.meroshareActivityDepositoryParticipantsText = meroshareActivityDepositoryParticipantsText;
        this.meroshareActivityDoneBtn = meroshareActivityDoneBtn;
        this.meroshareActivityMeroshareDetails = meroshareActivityMeroshareDetails;
        this.meroshareActivityPaymentType = meroshareActivityPaymentType;
        this.meroshareActivityPaymentTypeSpinner = meroshareActivityPaymentTypeSpinner;
        this.meroshareActivityProceedBtn = meroshareActivityProceedBtn;
        this.meroshareActivityUserIdEdit = meroshareActivityUserIdEdit;
        this.meroshareActivityUserIdText = meroshareActivityUserIdText;
        this.meroshareActivityUserName = meroshareActivityUserName;
        this.meroshareActivityUserNameText = meroshareActivityUserNameText;
        this.meroshareAmount = meroshareAmount;
        this.meroshareAmountText = meroshareAmountText;
        this.meroshareDpName = meroshareDpName;
        this.meroshareDpNameText = meroshareDpNameText;
        this.meroshareExpDate = meroshareExpDate;
        this.meroshareExpDateText = meroshareExpDateText;
        this.meroshareLogo = meroshareLogo;
        this.numberOfYears = numberOfYears;
        this.numberOfYearsSpinner = numberOfYearsSpinner;
        this.scrollView = scrollView;
        this.totalAmount = totalAmount;
        this.totalAmountText = totalAmountText;
    }
    @NonNull
    public static ActivityMeroShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and forwards to the overload that takes one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMeroShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal asks DataBindingUtil for the binding of this layout id. The cast holds
        // when that binding extends this class. With a null root, nothing is attached even when
        // attachToRoot is true.
        return (ActivityMeroShareBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_mero_share, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMeroShareBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so layout params from a parent are not applied and the caller must
        // place the root in a hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMeroShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload that takes a parent, with the parent fixed to null and attachToRoot
        // fixed to false.
        return (ActivityMeroShareBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_mero_share, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_mero_share; the view passed should be that
     * layout's root.
     */
    public static ActivityMeroShareBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMeroShareBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Delegates to the protected static bind of ViewDataBinding with this layout id, then
        // casts the binding it returns.
        return (ActivityMeroShareBinding)bind(component, view, R.layout.activity_mero_share);
    }
}
