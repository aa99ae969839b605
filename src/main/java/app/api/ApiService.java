/*
 * Declares the client's HTTP endpoints: each method is bound to a path by @Endpoint and returns an
 * ApiCall whose body is a CON_2. Most endpoints send one JsonObject as the request body. The
 * loadBalance endpoints other than text_image send multipart requests instead: a PartBody under
 * the part name "data" plus one or two FilePart values. Responses from these calls are handled by
 * the RequestCallback classes in this package, which turn the body into a JSONObject for a
 * JsonResponseListener.
 */
package app.api;

import annotations.Body;
import annotations.Endpoint;
import annotations.Headers;
import annotations.Multipart;
import annotations.Part;

import com.google.gson.CON_2;
import com.google.gson.JsonObject;

import http.ApiCall;

import multipart.FilePart;
import multipart.PartBody;

public interface ApiService {

    @Endpoint("/android/v1/login/account")
    ApiCall<CON_2> loginAccount(@Body JsonObject config);

    @Endpoint("/android/v1/effects/getExplore")
    ApiCall<CON_2> getExplore(@Body JsonObject params);

    @Headers("Content-Type: application/json")
    @Endpoint("/android/v1/effects/viewEffect")
    ApiCall<CON_2> viewEffect(
            @Body JsonObject config);

    @Headers("Content-Type: application/json")
    @Endpoint("/android/v1/effects/downloadEffect")
    ApiCall<CON_2> downloadEffect(@Body JsonObject config);

    @Endpoint("/android/v1/pay/handlePur")
    ApiCall<CON_2> handlePurchase(@Body JsonObject config);

    @Endpoint("/android/v1/pay/validatePur")
    ApiCall<CON_2> validatePurchase(@Body JsonObject config);

    @Endpoint("/android/v1/processStatus/getProcessStatus")
    @Headers("Content-Type: application/json")
    ApiCall<CON_2> getProcessStatus(
            @Body JsonObject config);

    @Headers("Content-Type: application/json")
    @Endpoint("/android/v1/processStatus/cancelProcess")
    ApiCall<CON_2> cancelProcess(
            @Body JsonObject config);

    @Endpoint("/android/v1/tools/checkPropts")
    ApiCall<CON_2> checkProperties(
            @Body JsonObject config);

    /**
     * Multipart request: the JSON-like metadata goes in the part named "data", and the file part
     * has no name in its annotation.
     */
    @Multipart
    @Endpoint("/android/v1/loadBalance/upScale_n")
    ApiCall<CON_2> submitUpscale(
            @Part("data") PartBody body,
            @Part FilePart part);

    @Multipart
    @Endpoint("/android/v1/loadBalance/cloth_c")
    ApiCall<CON_2> submitClothTask(
            @Part("data") PartBody body,
            @Part FilePart part);

    @Multipart
    @Endpoint("/android/v1/loadBalance/gen_i")
    ApiCall<CON_2> submitGenImage(
            @Part("data") PartBody body,
            @Part FilePart object);

    /**
     * Although it sits under loadBalance with the upload tasks, this one takes a JSON body rather
     * than multipart parts.
     */
    @Headers("Content-Type: application/json")
    @Endpoint("/android/v1/loadBalance/text_image")
    ApiCall<CON_2> submitTextToImage(
            @Body JsonObject config);

    /**
     * The only endpoint here with two file parts next to the "data" part.
     */
    @Multipart
    @Endpoint("/android/v1/loadBalance/face_c")
    ApiCall<CON_2> submitFaceCreate(
            @Part("data") PartBody body,
            @Part FilePart object1,
            @Part FilePart object2);

    @Headers("Content-Type: application/json")
    @Endpoint("/android/v1/config/vu")
    ApiCall<CON_2> fetchConfig(
            @Body JsonObject config);

    @Endpoint("/android/v1/tools/getToolsList")
    ApiCall<CON_2> getToolsList(@Body JsonObject config);

    @Endpoint("/android/v1/report/reportTemplate")
    @Headers("Content-Type: application/json")
    ApiCall<CON_2> reportTemplate(@Body JsonObject config);
}
