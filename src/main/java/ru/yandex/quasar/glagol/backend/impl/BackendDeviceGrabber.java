/*
 * Fetches the account's devices from the backend with the OAuth token and turns them into a map
 * from DeviceId to Device. grabDevices builds a GET request with the configured scopes, runs it on
 * the calling thread, and decodes the JSON body into a SmartHomeResult. It then drops stereo pair
 * followers and non-quasar devices, and reports the devices with and without glagol info
 * separately to the reporter. Only devices with glagol info are returned, and every failure is
 * reported and comes out as an IOException.
 */
package ru.yandex.quasar.glagol.backend.impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ru.yandex.quasar.glagol.backend.model.Device;
import ru.yandex.quasar.glagol.backend.model.DeviceScope;
import ru.yandex.quasar.glagol.backend.model.NetworkInfo;
import ru.yandex.quasar.glagol.backend.model.SmartDevice;
import ru.yandex.quasar.glagol.backend.model.SmartHomeResult;
import ru.yandex.quasar.glagol.backend.model.StereoPair;
import ru.yandex.quasar.glagol.backend.model.StereoPairDevice;
import ru.yandex.quasar.glagol.backend.model.StereoPairRole;
import ru.yandex.quasar.glagol.json.JsonKt;
import ru.yandex.quasar.glagol.model.DeviceId;
import ru.yandex.quasar.glagol.reporter.MetricaReporter;

public final class BackendDeviceGrabber {
    public final MetricaReporter reporter;
    public final String token;
    public final Set<DeviceScope> scopes;
    public final BackendOkHttpClient backendOkHttpClient;

    /**
     * Each grabber builds its own BackendOkHttpClient for the same host the request URL uses.
     */
    public BackendDeviceGrabber(String token, Set<DeviceScope> scopes, MetricaReporter reporter) {
        this.token = token;
        this.scopes = scopes;
        this.reporter = reporter;
        this.backendOkHttpClient = new BackendOkHttpClient("iot.quasar.yandex.ru");
    }

    /**
     * Blocks the calling thread, because the request is run with execute(). The LinkedHashMap
     * keeps the backend's device order; a repeated DeviceId overwrites the earlier value but keeps
     * its position.
     */
    public final LinkedHashMap<DeviceId, Device> grabDevices() throws IOException {
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("iot.quasar.yandex.ru")
                .addPathSegments("glagol/user/info");

        // Each scope adds a separate repeated "scope" query parameter, so an empty set sends none.
        for (DeviceScope scope: scopes) {
            urlBuilder.addQueryParameter("scope", scope.getParamName());
        }

        HttpUrl url = urlBuilder.build();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", "OAuth " + token)
                .addHeader("Content-Type", "application/json")
                .get()
                .build();

        long requestStarted = System.currentTimeMillis();
        // Set only after a non-success status has already been reported through
        // onBackendRequestFailure, so the catch block does not report the same request a second
        // time as an exception.
        boolean wasException = false;
        //  Общий try, чтоб отловить исключения из reportOnBacend... и другие
        try {
            Response responseHandle = backendOkHttpClient.httpClient.newCall(request).execute();
            long requestFinished = System.currentTimeMillis();

            if (responseHandle.isSuccessful()) {
                ResponseBody responseBody = responseHandle.body();
                // This IOException is reported as an exception in the catch below, because
                // wasException is still false, and is then rethrown unchanged.
                if (responseBody == null) {
                    throw new IOException("no response got from " + request.url());
                }

                String bodyStr = responseBody.string();
                SmartHomeResult result = JsonKt.getGlagolJson().decodeFromString(SmartHomeResult.Companion.serializer(), bodyStr);

                // Collects the ids of every FOLLOWER across all stereo pairs. For a pair with
                // leader A and follower B, B is excluded below and only A is returned.
                List<String> stereoPairFollowersIds = new ArrayList<>();
                for (StereoPair stereoPair: result.getStereopairs()) {
                    List<StereoPairDevice> pairs = stereoPair.getDevices();
                    List<StereoPairDevice> followersList = new ArrayList<>();
                    for (StereoPairDevice pair: pairs) {
                        if (pair.getRole() == StereoPairRole.FOLLOWER) {
                            followersList.add(pair);
                        }
                    }

                    List<String> followersIds = new ArrayList<>();
                    for (StereoPairDevice pair: followersList) {
                        followersIds.add(pair.getId());
                    }

                    stereoPairFollowersIds.addAll(followersIds);

                }

                List<SmartDevice> quasarDevices = new ArrayList<>();
                for (SmartDevice device: result.getDevices()) {
                    // A device is kept only if it is a quasar device and its smart id is not a
                    // follower id; contains scans the list linearly.
                    if (device.isQuasarDevice() && !stereoPairFollowersIds.contains(device.getSmartId())) {
                        quasarDevices.add(device);
                    }
                }

                List<SmartDevice> dev_check = new ArrayList<>();
                List<SmartDevice> dev_check_null = new ArrayList<>();

                // Splits the kept devices by whether glagol info is present, so that each group
                // can be reported separately.
                for (SmartDevice dev: quasarDevices) {
                    if (dev.getGlagolInfo() != null) {
                        dev_check.add(dev);
                    } else {
                        dev_check_null.add(dev);
                    }
                }

                // Both results copy status, error code, request id and stereo pairs from the
                // response and differ only in their device list.
                SmartHomeResult smartHomeResult = new SmartHomeResult(result.getStatus(), result.getErrorCode(), result.getRequestId(),
                        dev_check, result.getStereopairs());

                SmartHomeResult smartHomeResult_null = new SmartHomeResult(result.getStatus(), result.getErrorCode(), result.getRequestId(),
                        dev_check_null, result.getStereopairs());

                reporter.onSmarthomeDevicesRequested(requestStarted, requestFinished, smartHomeResult);
                reporter.onSmarthomeDevicesWithGlagolInfoNull(requestStarted, requestFinished, smartHomeResult_null);

                LinkedHashMap<DeviceId, Device> resultHash = new LinkedHashMap<>();
                // Only devices with glagol info become entries, so devices without it are reported
                // but never returned.
                for (SmartDevice deviceInfo: smartHomeResult.getDevices()) {
                    DeviceId deviceId = new DeviceId(deviceInfo.getQuasarInfo().getDeviceId(), deviceInfo.getQuasarInfo().getPlatform());
                    Device.NetworkInfo net = null;
                    // net stays null unless both glagol info and its network info are present.
                    if (deviceInfo.getGlagolInfo() != null && deviceInfo.getGlagolInfo().getNetworkInfo() != null) {
                        NetworkInfo netFromBackend = deviceInfo.getGlagolInfo().getNetworkInfo();

                        if (netFromBackend != null) {
                            List<String> ipAddresses = netFromBackend.getIpAddresses();
                            int externalPort = netFromBackend.getExternalPort();
                            net = new Device.NetworkInfo(ipAddresses, externalPort);
                        }
                    }
                    // The certificate falls back to an empty string when glagol info or its
                    // certificate is missing. The sharing flag is true whenever sharing info
                    // exists.
                    resultHash.put(deviceId, new Device(
                            deviceInfo.getQuasarInfo().getDeviceId(),
                            deviceInfo.getName(),
                            deviceInfo.getQuasarInfo().getPlatform(),
                            /* certificate= */ deviceInfo.getGlagolInfo() != null && deviceInfo.getGlagolInfo().getServerCertificate() != null
                                    ? deviceInfo.getGlagolInfo().getServerCertificate() : "",
                            deviceInfo.getSharingInfo() != null,
                            deviceInfo.isIntroduced(),
                            net
                    ));
                }
                return resultHash;
            } else {
                // The whole response handle is passed to the reporter, which takes the status
                // details from it.
                reporter.onBackendRequestFailure("BackendDeviceListFailure", "iot",
                        requestStarted, requestFinished, responseHandle);
                wasException = true;
                throw new IOException("failed to get " + request.url() + " status code: " + responseHandle.code());
            }
        } catch (Exception e) {
            // Runs for every exception, including the IOException thrown just above for a failed
            // status, so each failure is also logged as an error.
            reporter.client.reportError("BackendDeviceListError", e);
            if (!wasException) {
                long requestFinished = System.currentTimeMillis();

                reporter.onBackendRequestException("BackendDeviceListError", "iot",
                        requestStarted, requestFinished, request, e);
            }
            // IOExceptions pass through as they are and anything else is wrapped, so callers only
            // ever see IOException.
            if (e instanceof IOException) {
                throw e;
            } else {
                throw new IOException("failed to get registered devices", e);
            }
        }
    }
}
