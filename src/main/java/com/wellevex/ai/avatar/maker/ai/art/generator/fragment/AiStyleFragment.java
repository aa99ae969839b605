/*
 * Loads explore data from the API as soon as the view is created. The result goes to a
 * CategoryResponseHandler built around this fragment. When the device is offline, that handler's
 * onError runs at once and no request is sent. Tapping thumbnailFrame hides it and headerLayout,
 * restarts the closeIcon animation and sends the request again. When adHolder carries an ad view,
 * that view is paused, resumed and destroyed along with the fragment.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.fragment;

import app.action.ActionDispatcher;

import app.ui.binding.RecyclerHeaderBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.api.ApiService;
import app.feedback.AppUtils;
import config.AppConfig;
import app.database.ConfigResultHandler;
import app.binding.ViewBindingInflater;
import ui.adapter.CategoryAdapter;

public class AiStyleFragment extends Fragment implements View.OnClickListener {

    public RecyclerHeaderBinding binding;
    public ApiService apiService;
    public CategoryAdapter adHolder;


    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // binding must exist before submitRequest runs, because submitRequest writes to closeIcon.
        binding = (RecyclerHeaderBinding) ViewBindingInflater.inflate(2131558471, inflater, container);
        // Assigned before submitRequest, which copies this field into a local.
        apiService = AppConfig.createApiService(getActivity());

        submitRequest();

        binding.thumbnailFrame.setOnClickListener(this);


        return binding.root;
    }


    public final void loadAd() {



        // The ActionDispatcher gets this fragment and code 26. What the dialog's action does is
        // decided inside ActionDispatcher.
        AppUtils.showNoInternetDialog(getActivity(), new ActionDispatcher(this,26));
    }



    public final void submitRequest() {
        // Shown before the network check, so it is visible on both the request path and the
        // offline path.
        binding.closeIcon.setVisibility(View.VISIBLE);

        FragmentActivity activity = getActivity();
        ApiService apiService = this.apiService;
        CategoryResponseHandler responseHandler = new CategoryResponseHandler(this);
        if (AppUtils.isNetworkAvailable(activity)) {
            // The payload is an empty Gson object, which serializes as "{}". It is encrypted and
            // sent under the "data" key.
            JsonElement emptyBody = new JsonObject();
            JsonObject requestBody = new JsonObject();
            requestBody.addProperty("data", AppUtils.encrypt(emptyBody.toString()));
            // The return skips the offline fallback below. ConfigResultHandler code 7 passes the
            // call outcome to responseHandler.
            apiService.getExplore(requestBody).enqueue(new ConfigResultHandler(responseHandler, 7));
            return;
        }
        responseHandler.onError();

    }

    @Override
    public final void onClick(View v) {
        // onCreateView registers only thumbnailFrame, so this check passes only for its clicks.
        if (v == binding.thumbnailFrame) {
            binding.thumbnailFrame.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
            binding.closeIcon.playAnimation();
            binding.closeIcon.setVisibility(View.VISIBLE);
            AppUtils.logAnalyticsEvent(null,"AiStyleFragment_retry");
            submitRequest();
        }
    }





    @Override
    public final void onDestroy() {
        // adHolder may never be set, so both it and its adView are checked before use.
        if(adHolder !=  null && adHolder.adView !=null ) {
            adHolder.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if(adHolder !=  null && adHolder.adView !=null ) {
            // The ad is paused before super.onPause. In onResume it is resumed only after
            // super.onResume.
            adHolder.adView.pause();
        }
        super.onPause();

    }

    @Override
    public final void onResume() {
        super.onResume();
        if(adHolder !=  null && adHolder.adView !=null ) {
            adHolder.adView.resume();
        }
    }

}
