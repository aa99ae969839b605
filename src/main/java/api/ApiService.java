/*
 * Extends the app's base service with upscaleImage, which sends a JSON body with a JSON
 * content-type header to the upScale_n endpoint and reads the reply as CON_2.
 */
package api;

import annotations.Body;
import annotations.Endpoint;
import annotations.Headers;

import com.google.gson.CON_2;
import com.google.gson.JsonObject;

import http.ApiCall;

/**
 * The API service with the one extra call of the older upscale screen, which sends the image by
 * path ("image_url" in the encrypted "data") instead of as a file part.
 */
public interface ApiService extends app.api.ApiService {

    @Headers("Content-Type: application/json")
    @Endpoint("/android/v1/loadBalance/upScale_n")
    ApiCall<CON_2> upscaleImage(@Body JsonObject body);
}
