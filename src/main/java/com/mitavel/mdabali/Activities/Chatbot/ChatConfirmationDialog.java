/*
 * Confirmation dialog fragment with OK and Cancel buttons. Cancel only dismisses, while OK calls
 * confirm() on the stored context, cast to OkayBtnInterface, and then dismisses. The context comes
 * from the one-argument constructor or, failing that, from onAttach.
 */
package com.mitavel.mdabali.Activities.Chatbot;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;

public class ChatConfirmationDialog extends DialogFragment {


    @BindView(R.id.btn_chat_confirmation_dialog_ok)
    Button mOkayBtn;

    @BindView(R.id.btn_chat_confirmation_dialog_cancel)
    Button mCancelBtn;
    Context context;
    /**
     * The context must implement OkayBtnInterface, otherwise pressing OK throws
     * ClassCastException. When the framework rebuilds this fragment it uses the no-argument
     * constructor, and the host it is attached to then receives the OK action.
     */
    public ChatConfirmationDialog(Context context) {
        this.context = context;
    }

    public ChatConfirmationDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fills context only when the constructor left it null, so an explicitly passed listener
        // takes precedence over the host.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog window is built, so the alert theme
        // applies.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_confirmation_dialog, container);
        // Binding has to come before the listener setup, since mCancelBtn and mOkayBtn stay null
        // until then.
        ButterKnife.bind(this, view);

        mCancelBtn.setOnClickListener(v -> dismiss());

        mOkayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OkayBtnInterface) context).confirm();
                // confirm() runs before dismiss(), so the listener acts while the dialog is still
                // showing.
                dismiss();

            }
        });


        return view;
    }

    public interface OkayBtnInterface {

        void confirm();

    }
}
