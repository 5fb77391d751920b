/*
 * Profile screen that shows the current user's IP, nickname, sex, birthday and avatar and lets
 * each be edited. Nickname and birthday edits update the label first, then start a view-model
 * coroutine with that label's text. Avatar changes go from album or camera to the crop screen and
 * then to uploadAvatar, which copies the cropped image to a cache file, checks its size, previews
 * it and starts the upload. initListeners observes the view model: profile results are saved
 * through SaveUserInfoCallback, and avatar results store the returned URL on the current user only
 * while avatarPath, set by uploadAvatar, is non-empty, then save the user. The three result
 * launchers are assigned in initData and must exist before pickImage, takePicture or crop run.
 */
package com.norvetix.user.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.content.Intent;
import android.provider.MediaStore;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;

import app.base2.BaseMvvmActivity;
import app.binding.ActivityUserInfoBinding;
import app.binding.DialogSettingNameBinding;


import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.norvetix.common.model.User;
import com.norvetix.common.provider.LoginServiceProvider;
import com.norvetix.common.provider.UserServiceProvider;
import com.norvetix.framework.popup.PopupBirthdaySelect;
import com.zalberex.norvetix.R;

import app.binding4.ViewExtensionsKt;


import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Result;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.AvatarBean;



import com.lxj.xpopup.core.PopupInfo;

import profile.AvatarClickAction;
import profile.AvatarErrorHandler;
import profile.BirthdayClickAction;
import profile.BirthdayErrorHandler;
import profile.NicknameClickAction;
import profile.NicknameErrorHandler;
import profile.SexClickAction;
import app.user.info.UpdateUserAvatarContinuation;
import app.user.info.UpdateUserBirthdayContinuation;
import app.user.info.UpdateUserProfileContinuation;
import app.user.info.UserInfoViewModel;


import app.toast.TipToaster;


import profile.dialog.NicknameDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

public final class UserInfoActivity extends BaseMvvmActivity<ActivityUserInfoBinding, UserInfoViewModel> {
    /** Placeholder constant read by the shared dispatchers (its value is not used). */
    public static final int DEFAULT_FLAG = 0;
    public static final int STABLE = 0;
    
    /**
     * Assigned in initData; the pick and photo results feed crop, and the crop result feeds
     * uploadAvatar.
     */
    public ActivityResultLauncher<Intent> cropLauncher;
    public ActivityResultLauncher<Intent> pickImageLauncher;
    public ActivityResultLauncher<Intent> takePhotoLauncher;
    /**
     * When non-null, uploadAvatar uses this file directly; the crop result clears it so the
     * cropped URI is read instead.
     */
    public File avatarFile;
    public String avatarPath;
    /**
     * Set by takePicture before the camera opens; the camera result reads it back because the
     * capture intent writes to this URI instead of returning one.
     */
    public Uri cameraUri;
    /**
     * The image URI copied when avatarFile is null; the crop result stores the crop output URI
     * here.
     */
    public Uri pickedImageUri;
    /**
     * Dismissed, when set, as soon as any permission result arrives.
     */
    public PopupWindow permissionPopup;
    public String gender = "0";

    /**
     * Resolves the image to upload: avatarFile if set, otherwise a cache copy of pickedImageUri.
     * It then rejects a missing or oversized file with a toast, records the path, shows a circular
     * preview and starts the upload coroutine with the path.
     */
    public final void uploadAvatar() {
        File file = this.avatarFile;
        if (file == null) {
            Uri uri = this.pickedImageUri;
            if (uri != null) {
                Object obj;
                try {
                    // Each attempt gets its own cache file, named with the current time in
                    // milliseconds.
                    File tmpFile = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
                    InputStream input = getContentResolver().openInputStream(uri);
                    // A provider that returns no stream leaves obj null, which ends in the
                    // read-failed toast.
                    if (input == null) {
                        obj = null;
                    } else {
                        Throwable inputCause = null;
                        try {
                            FileOutputStream fos = new FileOutputStream(tmpFile);
                            Throwable outputCause = null;
                            try {
                                // Copies in 8192-byte chunks; closeFinally then closes both
                                // streams and, if the copy threw, attaches any close error to that
                                // original error.
                                ByteStreamsKt.copyTo(input, fos, 8192);
                            } catch (Throwable th) {
                                outputCause = th;
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(fos, outputCause);
                            }
                        } catch (Throwable th) {
                            inputCause = th;
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(input, inputCause);
                        }
                        obj = tmpFile;
                    }
                } catch (Throwable th) {
                    // Any failure while opening, copying or closing becomes a Kotlin Result
                    // failure, and the next line turns that into a null file, so the user sees the
                    // read-failed toast instead of a crash.
                    obj = ResultKt.createFailure(th);
                }
                file = (File) (obj instanceof Result.Failure ? null : obj);
            }
        }
        if (file == null) {
            TipToaster.INSTANCE.showTipRes(R.string.avatar_image_read_failed);
            return;
        }
        // The limit is 10485760 bytes, that is 10 × 1024 × 1024; a 12,000,000-byte image is
        // rejected and a 9,000,000-byte one continues.
        if (file.length() > 10485760L) {
            TipToaster.INSTANCE.showTipRes(R.string.avatar_image_size_limit);
            return;
        }
        // The local path is kept; once the upload result arrives, the returned URL is stored as
        // the user's avatar only while this path is set.
        this.avatarPath = file.getAbsolutePath();
        AppCompatImageView appCompatImageView = getBinding().avatarImage;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "mBinding.ivHead");
        Context context = appCompatImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The preview is skipped when the view's activity is destroyed or finishing, since Glide
        // rejects a destroyed activity; the upload still starts either way.
        if (!(context instanceof Activity && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()))) {
            RequestOptions requestOptions = RequestOptions.circleCropTransform();
            Intrinsics.checkNotNullExpressionValue(requestOptions, "circleCropTransform()");
            // Circle-cropped preview with resource disk caching; the default head image shows if
            // the model is null.
            Glide.with(appCompatImageView.getContext()).asDrawable().load(file).dontAnimate()
                    .fallback(R.mipmap.default_head).skipMemoryCache(false)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).apply(requestOptions).into(appCompatImageView);
        }
        UserInfoViewModel viewModel = getViewModel();
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "file.path");
        // Runs the avatar update coroutine through the view model's launchUI with the file path;
        // failures go to AvatarErrorHandler.
        viewModel.launchUI(new AvatarErrorHandler(viewModel), new UpdateUserAvatarContinuation(viewModel, path, null));

    }

    /**
     * Opens a birthday picker seeded with the current label text, shown over the top activity and
     * not dismissed by touches outside it.
     */
    public final void showBirthdayPicker() {
        String dateStr = getBinding().birthdayText.getText().toString();
        PopupBirthdaySelect.OnDateSelectListener onDateSelectListener = new PopupBirthdaySelect.OnDateSelectListener() {

            @Override
            @SuppressLint({"SetTextI18n"})
            public final void onDateSelected(int year, int month, int day) {
                // Month and day are not zero-padded: 2001, 3, 7 gives "2001-3-7". The label is
                // then read back and sent as the birthday, so what is sent matches what is shown.
                getBinding().birthdayText.setText(year + "-" + month + "-" + day);
                UserInfoViewModel viewModel = getViewModel();
                String birthday = getBinding().birthdayText.getText().toString();
                Intrinsics.checkNotNullParameter(birthday, "birthday");
                viewModel.launchUI(new BirthdayErrorHandler(viewModel), new UpdateUserBirthdayContinuation(viewModel, birthday, null));
            }
        };
        Intrinsics.checkNotNullParameter(dateStr, "dateStr");
        // The popup attaches to whatever activity is on top, not necessarily this one.
        Activity topActivity = ActivityUtils.getTopActivity();
        Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity()");
        PopupBirthdaySelect popupBirthdaySelect = new PopupBirthdaySelect(topActivity, dateStr);
        popupBirthdaySelect.setOnClickListener(onDateSelectListener);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        popupBirthdaySelect.popupInfo = popupInfo;
        popupBirthdaySelect.show();
    }

    /**
     * Opens the nickname dialog prefilled with the current nickname; with no current user it
     * returns without showing anything.
     */
    public final void showNicknameEditor() {
        UserServiceProvider.INSTANCE.getClass();
        User user = UserServiceProvider.getCurrentUser();
        if (user == null) {
            return;
        }
        NicknameDialog nicknameDialog = new NicknameDialog(this);
        String str = user.getUserinfo().getNickname();
        // A null nickname throws here, before the dialog is shown.
        Intrinsics.checkNotNull(str);
        // A nickname containing an underscore is shown as empty, so the user starts from a blank
        // field; for example "user_42" opens blank.
        if (StringsKt.contains(str, "_", false)) {
            str = "";
        }
        DialogSettingNameBinding dialogSettingNameBinding = nicknameDialog.binding;
        dialogSettingNameBinding.nameEdit.setText(str);
        // When the field is empty after its filters, the confirm button starts disabled and grey.
        if (TextUtils.isEmpty(dialogSettingNameBinding.nameEdit.getText())) {
            TextView textView = dialogSettingNameBinding.confirmText;
            textView.setEnabled(false);
            textView.setTextColor(nicknameDialog.getColor(R.color.color_AEAEB2));
        } else {
            TextView textView2 = dialogSettingNameBinding.confirmText;
            textView2.setEnabled(true);
            textView2.setTextColor(nicknameDialog.getColor(R.color.color_007AFF));
        }
        // The confirmed text comes back through NicknameInputHandler.
        nicknameDialog.nameConfirmedCallback = new NicknameInputHandler();
        nicknameDialog.show();
    }

    /**
     * Receives the confirmed nickname, puts it in the name label, then reads the label back and
     * starts the profile update coroutine with that text.
     */
    private final class NicknameInputHandler extends Lambda implements Function1 {

        public NicknameInputHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            String it = (String) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            getBinding().nameText.setText(it);
            UserInfoViewModel viewModel = getViewModel();
            String nickname = getBinding().nameText.getText().toString();
            Intrinsics.checkNotNullParameter(nickname, "nickname");
            viewModel.launchUI(new NicknameErrorHandler(viewModel), new UpdateUserProfileContinuation(viewModel, nickname, null));
            return Unit.INSTANCE;
        }
    }

    /**
     * Any permission result, granted or not, closes permissionPopup if it was set.
     */
    @Override
    public final void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(i, permissions, grantResults);
        PopupWindow popupWindow = this.permissionPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public final void initListeners() {
        // Profile results are saved through the shared SaveUserInfoCallback; avatar results go to
        // a handler bound to this activity.
        getViewModel().profileLiveData.observe(this, SaveUserInfoCallback.INSTANCE::invoke);
        LiveData avatarLiveData = getViewModel().avatarLiveData;
        AvatarBeanHandler avatarBeanHandler = new AvatarBeanHandler();
        avatarLiveData.observe(this, avatarBeanHandler::invoke);
    }

    /**
     * Handles an avatar result: a null result or an empty image URL is ignored. With a current
     * user the URL may be stored and the user is saved in a coroutine on this activity's lifecycle
     * scope; with no user, the login flow starts instead.
     */
    private final class AvatarBeanHandler extends Lambda implements Function1 {

        public AvatarBeanHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            AvatarBean avatarBean = (AvatarBean) obj;
            if (avatarBean != null && avatarBean.getImgUrl().length() > 0) {
                UserServiceProvider.INSTANCE.getClass();
                User user = UserServiceProvider.getCurrentUser();
                UserInfoActivity activity = UserInfoActivity.this;
                if (user != null) {
                    String str = activity.avatarPath;
                    // The stored avatar is the returned URL. It is only set when the local path
                    // saved by uploadAvatar is non-empty.
                    if (str != null && str.length() != 0) {
                        user.getUserinfo().setAvatar(avatarBean.getImgUrl());
                    }
                    // The save runs whether or not the URL was stored, and is cancelled along with
                    // the activity's lifecycle scope.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveUserInfoAction(user));
                } else {
                    LoginServiceProvider.INSTANCE.getClass();
                    Intrinsics.checkNotNullParameter(activity, "context");
                    LoginServiceProvider.getLoginService().login(activity);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Fills the labels and avatar from the current user, if any, then wires the row clicks and
     * registers the three result launchers; rows and launchers are set up even when there is no
     * user.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        UserServiceProvider.INSTANCE.getClass();
        User user = UserServiceProvider.getCurrentUser();
        if (user != null) {

            getBinding().releaseListeners();
            getBinding().setActivity(this);
            getBinding().ipText.setText(user.getUserinfo().getIp());
            getBinding().nameText.setText(user.getUserinfo().getNickname());
            String sex = user.getUserinfo().getSex();
            // Codes "0", "1" and "2" map to the three sex labels; any other value, or null, leaves
            // the label as the layout set it.
            if (sex != null) {
                switch (sex) {
                    case "0":
                        getBinding().sexText.setText(getString(R.string.user_sex_boy));
                        break;
                    case "1":
                        getBinding().sexText.setText(getString(R.string.user_sex_girl));
                        break;
                    case "2":
                        getBinding().sexText.setText(getString(R.string.user_sex_other));
                        break;
                }
            }
            getBinding().birthdayText.setText(user.getUserinfo().getBirthday());
            AppCompatImageView appCompatImageView = getBinding().avatarImage;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "mBinding.ivHead");
            // Unlike the preview in uploadAvatar, this load sets an error image, so a failed or
            // invalid avatar URL shows the default head.
            Glide.with(appCompatImageView).load(user.getUserinfo().getAvatar()).error(R.mipmap.default_head)
                    .apply(RequestOptions.circleCropTransform()).into(appCompatImageView);
        }
        RelativeLayout relativeLayout = getBinding().layoutAvatar;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "mBinding.layoutAvatar");
        // The avatar and birthday rows use the debounced click helper; the sex and nickname rows
        // use the plain one.
        ViewExtensionsKt.onClickDebounced(relativeLayout, new AvatarClickAction(this));
        LinearLayout linearLayout = getBinding().layoutSex;
        LinearLayout linearLayout2 = linearLayout;
        Function1 sexAction = new SexClickAction(this);
        ViewExtensionsKt.onClick(linearLayout2, sexAction);
        LinearLayout linearLayout3 = getBinding().layoutNickname;
        LinearLayout linearLayout4 = linearLayout3;
        Function1 nicknameAction = new NicknameClickAction(this);
        ViewExtensionsKt.onClick(linearLayout4, nicknameAction);
        LinearLayout linearLayout5 = getBinding().layoutBirthday;
        Intrinsics.checkNotNullExpressionValue(linearLayout5, "mBinding.layoutUserBirthday");
        ViewExtensionsKt.onClickDebounced(linearLayout5, new BirthdayClickAction(this));
        // Album and camera hand their picture to the crop screen; the cropped picture is uploaded.
        this.pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only a successful pick that carries a content URI goes to crop; a cancel does
            // nothing.
            if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                crop(result.getData().getData());
            }
        });
        this.takePhotoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The captured picture is at the URI takePicture prepared, so that URI is cropped; a
            // cancel does nothing.
            if (result.getResultCode() == RESULT_OK && cameraUri != null) {
                crop(cameraUri);
            }
        });
        this.cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                // Clearing avatarFile makes uploadAvatar copy from the crop output URI rather than
                // any earlier file; a missing output extra leaves the URI null and ends in the
                // read-failed toast.
                avatarFile = null;
                pickedImageUri = result.getData().getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI);
                uploadAvatar();
            }
        });
    }

    /** The album: the system's image picker. */
    public final void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Calling this before initData has assigned the launcher throws a NullPointerException.
        pickImageLauncher.launch(intent);
    }

    /** The camera: the system camera writes into a cache file. */
    public final void takePicture() {
        File photo = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".fileProvider"; it must match a FileProvider
        // declared for the app, or getUriForFile throws IllegalArgumentException.
        cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        takePhotoLauncher.launch(intent);
    }

    /** The crop hand-off: a square crop of the picture into a cache file. */
    public final void crop(Uri source) {
        // The crop output goes to a new timestamped cache file; its URI comes back in the crop
        // result and becomes pickedImageUri.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "avatar_crop_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(com.yalantis.ucrop.UCrop.ACTION_CROP);
        intent.putExtra(com.yalantis.ucrop.UCrop.EXTRA_INPUT_URI, source);
        intent.putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, destination);
        cropLauncher.launch(intent);
    }
}
