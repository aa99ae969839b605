/*
 * Shows a progress screen while a server job produces an image. The request type is chosen by the
 * categoryType argument: 4 is a face swap with two uploads, 3 an upscale, 6 a cloth change and 5
 * text-to-image; any other value uses the generic AI call. onCreateView reads the arguments and
 * starts a 50-second progress animation before sending the request. Submissions report to
 * GenerateCallback code 0 and polls to code 1. onDelayElapsed either polls an existing processId
 * or sends the category's request again. finishProgress shows the finished state, and
 * handleFailure pauses progress and offers a retry dialog.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.fragment;

import action.RetryAction;

import request.FileRequestBody;

import app.ui.binding.SeekBarPlayerBinding;

import app.api.ErrorToastCallback;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.api.ApiService;
import app.feedback.AppUtils;
import app.database.ConfigResultHandler;
import app.listeners.AnimatorCallbacks;
import app.listeners.ProgressListener;
import app.ui.UiTask;
import config.AppConfig;
import service.AdRequestHandler;
import app.binding.ViewBindingInflater;
import constraint.ConstraintSetBuilder;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.EffectModel;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsDatum;
import com.applovin.impl.sdk.utils.njtN.vRDkwUGoaNfq;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.regex.Pattern;

import multipart.MultipartPart;
import multipart.RequestBodyFactory;
import multipart.ContentType;

import ads.AdManager;
import compat.ColorCompat;

public class GenerateFragment extends Fragment {

    public SeekBarPlayerBinding binding;
    public ApiService apiService;
    public Activity activity;
    /**
     * Selects the request path. Values 3, 4, 5 and 6 have their own methods; every other value
     * goes to requestAi.
     */
    public int categoryType;
    public EffectModel effectModel;
    public String effectId;
    /**
     * onDelayElapsed treats a non-null, non-empty value as a job to poll rather than a request to
     * resend.
     */
    public String processId;
    /**
     * onDetach and finishProgress set this to null, so any later use must check it first.
     */
    public Handler handler = new Handler();
    public String gender;
    /**
     * This default is replaced in onCreateView by the "cropRadio" argument, which is null when
     * that key is absent.
     */
    public String cropRatio = "1:1";
    public long width;
    public long height;
    public String imagePath;
    /**
     * onResume restarts progress only when this flag and AdManager.adPending are both true.
     */
    public boolean pendingRetry = false;
    public ObjectAnimator progressAnimator;
    public String facePath;
    public ToolsDatum toolsDatum;
    public String prompt,extraText;
    public Context context;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for Glide and checkProcess. checkProcess sends no poll while it is null.
        this.context = context;

    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = (SeekBarPlayerBinding) ViewBindingInflater.inflate(2131558538, inflater, container);
        apiService = AppConfig.createApiService(requireContext());
        AppUtils.logAnalyticsEvent(null,"Activity_Generate");
        // Arguments are required: every read below calls getArguments() without a null check.
        gender = getArguments().getString("gender");

        cropRatio = getArguments().getString("cropRadio");
        effectModel = (EffectModel) getArguments().getSerializable("effectModel");
        categoryType = getArguments().getInt("categoryType",0);
        AdManager.initialize(getActivity());
        // effectId stays null without an effectModel. requestAi sends it as "effect_id" anyway.
        if(effectModel != null){
        effectId = effectModel.getId();}
        prompt = getArguments().getString("promptText");
        // width and height fall back to 512 when absent and are sent by the upscale, cloth change
        // and generic requests.
        width = getArguments().getLong("width",512);;
        height = getArguments().getLong("height",512);



        imagePath =  getArguments().getString("crop");
        facePath = getArguments().getString("path");
        // Required for categories 3 to 6, whose methods call toolsDatum.getId() without a null
        // check.
        toolsDatum = (ToolsDatum) getArguments().getSerializable("toolsModel");
        binding.pauseIcon.setVisibility(View.INVISIBLE);





        // Listener codes 0 and 1 tell the two buttons apart inside GenerateClickListener.
        binding.pauseIcon.setOnClickListener(new GenerateClickListener(this, 0));
        binding.closeIcon.setOnClickListener(new GenerateClickListener(this, 1));
        Glide.with(context)
                .load(imagePath)
                .into(binding.playIcon);






        // Category 5 forces a square header and gives playIcon a dark background. Other categories
        // size both headerLayout and startAnimation to the crop ratio string, in "W:H" form such
        // as "4:5".
        ConstraintSetBuilder builder = new ConstraintSetBuilder();
        builder.attach(binding.headerLayout);

        if(categoryType == 5){
            builder.setRatio(binding.headerLayout.getId(), "1:1");
            binding.playIcon.setBackgroundColor(ColorCompat.getColor(requireActivity(), R.color.black_light));

        }else {
            builder.setRatio(binding.headerLayout.getId(), cropRatio);
            builder.setRatio(binding.startAnimation.getId(),cropRatio);

        }
        // The ratios take effect only once the set is applied to headerLayout.
        builder.apply(binding.headerLayout);

        // Exactly one of the two Lottie views plays. finishProgress later cancels and hides both.
        if (categoryType == 5) {
            binding.loopAnimation.setVisibility(View.VISIBLE);
            binding.startAnimation.setVisibility(View.GONE);
            binding.loopAnimation.playAnimation();
        } else {
            binding.loopAnimation.setVisibility(View.GONE);
            binding.startAnimation.setVisibility(View.VISIBLE);
            binding.startAnimation.playAnimation();
        }

        boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
        // Non-premium users get a native banner inside thumbnailFrame. Premium users get none, and
        // the frame is hidden.
        if(!AppConfig.isPremium()) {
            binding.thumbnailFrame.setVisibility(View.VISIBLE);
            AdManager.loadBanner(requireActivity(), (ConstraintLayout) binding.sliderState.rootLayout, binding.progressFrame, R.layout.item_native_ad_banner,binding.thumbnailFrame,"native_generate_image","ca-app-pub-0000000000000000/0000000000");
        }else {
            binding.thumbnailFrame.setVisibility(View.GONE);
        }
        // Progress starts before the request is sent, so handleFailure has an animator to pause if
        // the call fails.
        startProgress();
        if(categoryType == 4) {
            aiFaceSwap();
        }else if(categoryType == 3){
            upscaleImage();
        }else if(categoryType ==6){
            clothChange();
        }else if(categoryType == 5){
            generateTextToImage();
        }else {
            requestAi();
        }


        return binding.root;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Detach from the handler
        if(handler != null) {
            // Removing runnable stops a delayed task from running after detach. Setting handler to
            // null makes a later finishProgress skip the removal.
            handler.removeCallbacks(runnable);
        }
        handler = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (requireActivity() != null) {

            boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
            if(!AppConfig.isPremium() ) {
                // adPending is cleared here so the restart runs once per pending ad, not on every
                // resume.
                if (AdManager.adPending && pendingRetry) {
                    AdManager.adPending = false;

                    startProgress();

                    // A new Handler is used because the handler field may already be null. UiTask
                    // code 26 runs after 8000 ms.
                    new Handler().postDelayed(new UiTask(this, 26), 8000);
                }}else {
                // Premium users only set skipAdOnResume and never restart progress.
                AdManager.skipAdOnResume = true;
            }
        }


    }

    public final void startProgress() {

        binding.seekBar.setProgress(0);
        // The range 0 to 10000 over 50000 ms with linear timing moves one step every 5 ms. After
        // 25 seconds the bar is at 5000, which is 50%.
        binding.seekBar.setMax(10000);
        binding.durationText.setText("0%");

        progressAnimator = ObjectAnimator.ofInt(binding.seekBar, "progress", 0, 10000);
        progressAnimator.setDuration(50000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();

        binding.seekBar.setOnSeekBarChangeListener(new ProgressListener(this, 1));


        // AnimatorCallbacks code 1 receives the animator's lifecycle events.
        progressAnimator.addListener(new AnimatorCallbacks(1));
    }
    public UiTask runnable;
    public final void finishProgress() {
        // Detach from the handler
        if(handler != null) {
            handler.removeCallbacks(runnable);
        }
        handler = null;
        if (progressAnimator != null) {
            // end() jumps the animator to its final value. The bar and text are still set
            // explicitly, so they read 10000 and "100%" even when no animator exists.
            progressAnimator.end();
        }
        binding.seekBar.setProgress(10000);
        binding.durationText.setText("100%");
        binding.endAnimation.setVisibility(View.VISIBLE);
        binding.endAnimation.playAnimation();
        binding. startAnimation.cancelAnimation();
        binding.   loopAnimation.cancelAnimation();
        binding.startAnimation.setVisibility(View.GONE);
        binding.loopAnimation.setVisibility(View.GONE);
        binding.durationText.setVisibility(View.VISIBLE);
        binding.closeIcon.setVisibility(View.VISIBLE);

        // The fragment may already be detached when a result arrives, so the string is loaded only
        // while an activity exists.
        if(getActivity() != null) {
            binding.timeText.setText(getActivity().getResources().getString(R.string.str_generated_success));
        }
    }

    public final void checkProcess(){
        // processId must be non-null here. An empty id sends no poll.
        if(!processId.isEmpty()) {
            JsonObject requestBody = new JsonObject();
            requestBody.addProperty("process_id",processId);
            requestBody.addProperty("cropRadio",cropRatio);
            if(context != null) {
                // Polls use GenerateCallback code 1, while the submit methods use code 0.
                AdRequestHandler.pollProcess(context,requestBody,apiService, new GenerateCallback(this,1));
            }

        }
    }

    public final void generateTextToImage() {
        AppUtils.logAnalyticsEvent(null,"call_text_to_image");
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("prompt", prompt);
        requestBody.addProperty("effect_id", toolsDatum.getId());
        requestBody.addProperty("img_ratio", cropRatio);

        FragmentActivity activity = getActivity();
        ApiService apiService = this.apiService;
        GenerateCallback resultCallback = new GenerateCallback(this,0);
        if (AppUtils.isNetworkAvailable(activity)) {
            JsonObject payload = new JsonObject();
            // Only the JSON body is encrypted under "data". u_id is added beside it in clear form.
            payload.addProperty("data", AppUtils.encrypt(requestBody.toString()));
            boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
            payload.addProperty("u_id", AppConfig.getUserId());
            // ErrorToastCallback code 10 wraps the result callback for this call.
            apiService.submitTextToImage(payload).enqueue(new ErrorToastCallback(resultCallback, 10));
            return;
        }
        // Offline: the callback's error path runs without any request.
        resultCallback.onError();
    }


    public final void upscaleImage() {
        AppUtils.logAnalyticsEvent(null,"call_upscale");
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("effect_id", toolsDatum.getId());

        requestBody.addProperty("img_ratio", cropRatio);
        requestBody.addProperty("width", width);
        requestBody.addProperty("height", height);

        FragmentActivity activity = getActivity();
        String imagePath = this.imagePath;
        ApiService apiService = this.apiService;
        GenerateCallback resultCallback = new GenerateCallback(this,0);
        if (AppUtils.isNetworkAvailable(activity)) {
            // The cropped image is uploaded as the multipart "file" part.
            File file = new File(imagePath);
            Pattern typePattern = ContentType.TYPE_PATTERN;
            ContentType fileType = AppConfig.toMediaType("multipart/form-data");
            FileRequestBody fileBody = new FileRequestBody(fileType, file, 1);
            MultipartPart filePart = MultipartPart.createFormData("file", file.getName(), fileBody);
            // These fields are added only after the network check, so they are part of the
            // encrypted text and not the clear form data.
            requestBody.addProperty("v", 70);
            requestBody.addProperty("PACKAGE_NAME", "com.wellevex.ai.avatar.maker.ai.art.generator");
            boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
            requestBody.addProperty("u_id", AppConfig.getUserId());
            requestBody.addProperty("for_", AppConfig.isPremium());
            // Sends two parts: the encrypted JSON as text/plain and the image file.
            apiService.submitUpscale(RequestBodyFactory.create(AppUtils.encrypt(requestBody.toString()), AppConfig.toMediaType("text/plain")), filePart)
                    .enqueue(new ErrorToastCallback(resultCallback, 10));
            return;
        }
        resultCallback.onError();
    }

    public final void aiFaceSwap() {
        AppUtils.logAnalyticsEvent(null,"call_ai_face_swap");
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("img_ratio", cropRatio);
        requestBody.addProperty("effect_id", toolsDatum.getId());

        FragmentActivity activity = getActivity();
        String imagePath = this.imagePath;
        String facePath = this.facePath;
        ApiService apiService = this.apiService;
        GenerateCallback resultListener = new GenerateCallback(this,0);
        if (AppUtils.isNetworkAvailable(activity)) {
            // imagePath is uploaded as "source_i" and facePath as "face_i".
            File sourceFile = new File(imagePath);
            Pattern typePattern = ContentType.TYPE_PATTERN;
            ContentType sourceType = AppConfig.toMediaType("multipart/form-data");
            FileRequestBody sourceBody = new FileRequestBody(sourceType, sourceFile, 1);
            MultipartPart sourcePart = MultipartPart.createFormData("source_i", sourceFile.getName(), sourceBody);
            File faceFile = new File(facePath);
            ContentType faceType = AppConfig.toMediaType("multipart/form-data");
            FileRequestBody faceBody = new FileRequestBody(faceType, faceFile, 1);
            MultipartPart facePart = MultipartPart.createFormData("face_i", faceFile.getName(), faceBody);
            requestBody.addProperty("v", 70);
            requestBody.addProperty("PACKAGE_NAME", "com.wellevex.ai.avatar.maker.ai.art.generator");
            boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
            requestBody.addProperty("u_id", AppConfig.getUserId());
            requestBody.addProperty("for_", AppConfig.isPremium());
            apiService.submitFaceCreate(RequestBodyFactory.create(AppUtils.encrypt(requestBody.toString()), AppConfig.toMediaType("text/plain")), sourcePart, facePart)
                    .enqueue(new ErrorToastCallback(resultListener, 11));
            return;
        }
        resultListener.onError();
    }
    public final void clothChange() {
        AppUtils.logAnalyticsEvent(null,"call_cloth_change_image");
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("img_ratio", cropRatio);
        requestBody.addProperty("effect_id", toolsDatum.getId());
        requestBody.addProperty("width", width);
        requestBody.addProperty("height", height);
        requestBody.addProperty("prompt",prompt);

        FragmentActivity activity = getActivity();
        String imagePath = this.imagePath;
        String facePath = this.facePath;
        ApiService apiService = this.apiService;
        GenerateCallback resultBuffer = new GenerateCallback(this,0);
        if (AppUtils.isNetworkAvailable(activity)) {
            File file = new File(imagePath);
            Pattern typePattern = ContentType.TYPE_PATTERN;
            ContentType fileType = AppConfig.toMediaType("multipart/form-data");
            FileRequestBody fileBody = new FileRequestBody(fileType, file, 1);
            MultipartPart filePart = MultipartPart.createFormData("file", file.getName(), fileBody);
            requestBody.addProperty("v", 70);
            requestBody.addProperty("PACKAGE_NAME", "com.wellevex.ai.avatar.maker.ai.art.generator");
            boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
            requestBody.addProperty("u_id", AppConfig.getUserId());
            requestBody.addProperty("for_", AppConfig.isPremium());
            // Here facePath is sent as a plain value inside the encrypted JSON, under a key
            // constant taken from another class, and is not uploaded as a file.
            requestBody.addProperty(vRDkwUGoaNfq.XuAinHYOwBVR, facePath);
            apiService.submitClothTask(RequestBodyFactory.create(AppUtils.encrypt(requestBody.toString()), AppConfig.toMediaType("text/plain")), filePart)
                    .enqueue(new ConfigResultHandler(resultBuffer, 6));
            return;
        }
        resultBuffer.onError();
    }
    public final void requestAi() {
        AppUtils.logAnalyticsEvent(null,"call_ai");

        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("img_ratio", cropRatio);
        requestBody.addProperty("effect_id", effectId);
        requestBody.addProperty("width", width);
        requestBody.addProperty("height", height);


        // Building and sending the request is handed to AdRequestHandler, together with the image
        // path and the activity field.
        AdRequestHandler.submitAiGenerationCall(activity, imagePath, requestBody, apiService, new GenerateCallback(this,0));
    }

    /**
     * Runs after a posted delay: polls the running job again, or sends the request again when no
     * job was started yet.
     */
    public final void onDelayElapsed() {
        if (processId != null && !processId.isEmpty()) {
            checkProcess();
        } else if (categoryType == 4) {
            aiFaceSwap();
        } else if (categoryType == 3) {
            upscaleImage();
        } else if (categoryType == 6) {
            clothChange();
        } else if (categoryType == 5) {
            generateTextToImage();
        } else {
            requestAi();
        }
    }

    public final void handleFailure(int process) {
        if(progressAnimator != null){
            // pause() keeps the current progress value, so progress can later continue from there
            // instead of restarting.
            progressAnimator.pause();

        }
        if (activity != null) {
            // RetryAction gets the failed process value, code 3 and this fragment.
            AppUtils.showNoInternetDialog(activity, new RetryAction(process,3, this));
        } else {

            if (getActivity() != null) {
                // Without the activity field, the host activity is closed instead of showing a
                // dialog.
                getActivity().finish();
            }
        }
    }


}
