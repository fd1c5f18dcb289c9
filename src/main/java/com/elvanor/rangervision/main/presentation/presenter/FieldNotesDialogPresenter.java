/*
 * Stores a View and a FieldNotesDialogUseCase taken through the constructor; its View interface
 * declares no methods, and the class adds nothing beyond setView.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.domain.interactor.FieldNotesDialogUseCase;

import javax.inject.Inject;

public class FieldNotesDialogPresenter extends PresenterImpl<FieldNotesDialogPresenter.View> {

    private View view;
    private final FieldNotesDialogUseCase fieldNotesDialogUseCase;

    public interface View {
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Inject
    public FieldNotesDialogPresenter(FieldNotesDialogUseCase fieldNotesDialogUseCase) {
        this.fieldNotesDialogUseCase = fieldNotesDialogUseCase;
    }

}
