/*
 * Dagger factory that builds a NewSightingSubmissionManager from four providers. get asks each
 * provider for an instance and passes them to the @Inject constructor, so each call makes a new
 * manager. Whether one instance is shared is decided by the component that uses this factory, not
 * here. create is the static entry point that wraps the providers.
 */
package com.elvanor.rangervision.main.domain.sessionmanager;

import com.elvanor.rangervision.main.domain.helper.FileOpsHelper;
import com.elvanor.rangervision.main.domain.helper.FileUriHelper;
import com.elvanor.rangervision.main.domain.helper.ImageOpsHelper;
import com.elvanor.rangervision.main.domain.interactor.UploadSightingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewSightingSubmissionManager_Factory implements Factory<NewSightingSubmissionManager> {
  private final Provider<UploadSightingUseCase> uploadSightingUseCaseProvider;

  private final Provider<FileUriHelper> fileUriHelperProvider;

  private final Provider<ImageOpsHelper> imageOpsHelperProvider;

  private final Provider<FileOpsHelper> fileOpsHelperProvider;

  public NewSightingSubmissionManager_Factory(
      Provider<UploadSightingUseCase> uploadSightingUseCaseProvider,
      Provider<FileUriHelper> fileUriHelperProvider,
      Provider<ImageOpsHelper> imageOpsHelperProvider,
      Provider<FileOpsHelper> fileOpsHelperProvider) {
    this.uploadSightingUseCaseProvider = uploadSightingUseCaseProvider;
    this.fileUriHelperProvider = fileUriHelperProvider;
    this.imageOpsHelperProvider = imageOpsHelperProvider;
    this.fileOpsHelperProvider = fileOpsHelperProvider;
  }

  @Override
  public NewSightingSubmissionManager get() {
    // Argument order matches the constructor: use case, FileUriHelper, ImageOpsHelper,
    // FileOpsHelper.
    return new NewSightingSubmissionManager(uploadSightingUseCaseProvider.get(), fileUriHelperProvider.get(), imageOpsHelperProvider.get(), fileOpsHelperProvider.get());
  }

  /**
   * Only wraps the providers; no provider is called until get runs.
   */
  public static Factory<NewSightingSubmissionManager> create(
      Provider<UploadSightingUseCase> uploadSightingUseCaseProvider,
      Provider<FileUriHelper> fileUriHelperProvider,
      Provider<ImageOpsHelper> imageOpsHelperProvider,
      Provider<FileOpsHelper> fileOpsHelperProvider) {
    return new NewSightingSubmissionManager_Factory(uploadSightingUseCaseProvider, fileUriHelperProvider, imageOpsHelperProvider, fileOpsHelperProvider);
  }
}
