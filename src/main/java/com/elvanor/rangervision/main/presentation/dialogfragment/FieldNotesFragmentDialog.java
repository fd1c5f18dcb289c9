/*
 * Shows a dialog with no title where the user types field notes, and reports the outcome to the
 * hosting Context, which must implement OnNotesSubmitListener. onAttach captures the host as the
 * listener, onCreateView inflates the layout and binds views through ButterKnife, and
 * onDestroyView releases those bindings. Both buttons close the dialog. OK hands non-empty text to
 * onNoteSubmitted and empty text to onNoteUnavailable, while Cancel calls onNoteUnavailable only
 * when the box is empty. The presenter is injected through the user component extended with a
 * MainModule built from this dialog's Context.
 */
package com.elvanor.rangervision.main.presentation.dialogfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvanor.rangervision.App;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.di.module.MainModule;
import com.elvanor.rangervision.main.presentation.fragment.ParentDialogFragment;
import com.elvanor.rangervision.main.presentation.presenter.FieldNotesDialogPresenter;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;

import javax.inject.Inject;

public class FieldNotesFragmentDialog extends ParentDialogFragment implements FieldNotesDialogPresenter.View {

    @BindView(R.id.ll_dialog_fieldnotes_bonusoptions)
    LinearLayout llBonusoptions;
    @BindView(R.id.btn_dialog_fieldnotes_cancel)
    Button btnCancel;
    @BindView(R.id.btn_dialog_fieldnotes_ok)
    Button btnOk;
    @BindView(R.id.ll_dialog_fieldnotes_buttonlayout)
    LinearLayout llButtonlayout;
    @BindView(R.id.et_dialog_fieldnotes)
    EditText etDialogFieldnotes;
    @Inject
    public FieldNotesDialogPresenter presenterInstance;


    private OnNotesSubmitListener listener;
    private Unbinder unbinder;

    /**
     * Attaches an empty argument Bundle, so callers pass no parameters.
     */
    public static FieldNotesFragmentDialog newInstance(){
        Bundle args = new Bundle();
        FieldNotesFragmentDialog fragment = new FieldNotesFragmentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Relies on getContext() returning the attached Context, both to reach the App and to build
     * the MainModule passed to the user component's plus call.
     */
    @Override
    public void initInjector() {
        App.get(getContext()).getUserComponent()
                .plus(new MainModule(getContext()))
                .inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenterInstance;
    }

    /**
     * The host Context must fulfil this contract. Each OK press calls exactly one of the two
     * methods, and Cancel calls onNoteUnavailable only when the box is empty.
     */
    public interface OnNotesSubmitListener{
        void onNoteSubmitted(String note);
        void onNoteUnavailable();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle runs before super.onCreate, so the style is in place before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails at attach time with a message
            // naming the Context, instead of failing later on a button press.
            listener = (OnNotesSubmitListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnNotesSubmitListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_fieldnotes, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound views and click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the references to the destroyed view hierarchy. Calling unbind a second
        // time on the same Unbinder throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_dialog_fieldnotes_cancel)
    public void onBtnCancelClicked() {
        // Cancel with text entered only dismisses the dialog without notifying the listener. With
        // an empty box, the host is told that no note exists.
        if(etDialogFieldnotes.getText().toString().equals(""))
            listener.onNoteUnavailable();
        dismiss();
    }

    @OnClick(R.id.btn_dialog_fieldnotes_ok)
    public void onBtnOkClicked() {
        String notes = etDialogFieldnotes.getText().toString();
        // Only an exactly empty string counts as missing, so text made of spaces, such as " ",
        // still reaches onNoteSubmitted.
        if(notes.equals(""))
            listener.onNoteUnavailable();
        else
            listener.onNoteSubmitted(notes);
        dismiss();
    }
}
