/*
 * An OkHttp callback that parses each reply body with Gson into responseType, checks HTTP status
 * and server result codes, and reports the outcome. A success goes to delegate if set, else to
 * observer. Failures of any kind become an AdException through handleThrowable or handleResponse,
 * and sendError routes that exception the same way. call is saved on each callback so delegate
 * calls can pass it on.
 */
package com.zj.ada.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.zj.ada.ys.R;
import com.zj.ada.ys.http.bean.BaseResp;
import com.zj.ada.ys.http.bean.BaseRespV3;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 处理返回值
 *
 * @param <T> classType 响应数据类型
 */
public class JsonResponseCallback<T> implements Callback {

    /**
     * The Gson target type; it must match the JSON layout, or parsing throws and the request is
     * reported as an error.
     */
    public Type responseType;
    public Call call;
    public final Callback delegate;
    public Gson gson = new Gson();
    public final AdObserver<? super Response> observer;


    public JsonResponseCallback(Type type, Callback delegate, AdObserver<? super Response> observer) {
        this.responseType = type;
        this.delegate = delegate;
        this.observer = observer;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        this.call = call;
        try {
            handleThrowable(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        this.call = call;
        try {
            // Exceptions raised here, parse failures included, are passed to handleThrowable.
            T body = parseBody(response.body());
            handleResponse(response, body);
        } catch (Exception e) {
            try {
                handleThrowable(e);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * A missing body yields null, which skips the BaseResp and BaseRespV3 checks in
     * handleResponse.
     */
    @SuppressWarnings("unchecked")
    public T parseBody(ResponseBody body) throws IOException {
        if (body == null) {
            return null;
        }
        // let us parse response to JSON object
        String result = body.string();
        JsonReader jsonReader = gson.newJsonReader(new StringReader(result));
        TypeAdapter<T> typeAdapter = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(responseType));
        T ret = typeAdapter.read(jsonReader);
        // Trailing content after the first JSON value raises JsonIOException. As a
        // JsonParseException subclass, handleThrowable maps it to code 99993.
        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
            throw new JsonIOException("JSON document was not fully consumed.");
        }
        if (ret instanceof BaseResp) {
            ((BaseResp) ret).body = result;
        } else if (ret instanceof BaseRespV3) {
            ((BaseRespV3) ret).body = result;
        }
        return ret;
    }

    public void handleResponse(Response response, T responseData) throws IOException {
        Logger2.log("NimbusAdSdk", "response:" + response);
        if (response.isSuccessful()) {
            if (responseData instanceof BaseResp) {
                //返回数据无错误码，说明是成功的
                BaseResp baseResp = (BaseResp) responseData;
                if (baseResp.resultCode != 0) {
                    //出现错误，统一通过error回调
                    String serverMessage = baseResp.resultDes;
                    int convert = CodeConverter.convert(baseResp.resultCode);
                    AdException error = new AdException(baseResp.resultCode, "Server Exception", convert, buildErrorMessage(convert, serverMessage), 1, baseResp);
                    sendError(error);
                    return;
                }
            } else if (responseData instanceof BaseRespV3) {
                BaseRespV3 respV3 = (BaseRespV3) responseData;
                // Records the HTTP status on the parsed object before any meta check, so error
                // handlers can read it.
                respV3.httpCode = response.code();

                if (respV3.meta == null) {
                    AdException error = new AdException("Server Exception", -1);
                    sendError(error);
                    return;
                }

                if (respV3.meta.code != 200) {
                    final String serverMessage = respV3.meta.message;
                    final int convert = CodeConverter.convert(respV3.meta.code);
                    // The sub code comes from the meta's extra info under the DEVICE_EXCEPTION key
                    // and travels with the AdException.
                    int subCode = respV3.meta.getMoreInfoInt("DEVICE_EXCEPTION");
                    AdException error = new AdException(subCode, respV3.meta.code, "Server Exception", convert, buildErrorMessage(convert, serverMessage), 1, respV3);
                    sendError(error);
                    return;
                }
            }

            // Reached only when HTTP succeeded and no result-code check above returned early;
            // delegate takes priority over observer.
            if (delegate != null)
                delegate.onResponse(call, response);
            else if (observer != null) {
                observer.onNext(response);
            }

        } else {
            AdException error;
            int errorCode;
            // HTTP status is mapped to an SDK code, for example 401 gives 99997 and a 500 falls to
            // the default 99995; the server message is attached only when a V3 meta could be
            // parsed.
            switch (response.code()) {
                case 401:
                    errorCode = 99997;
                    break;
                case 403:
                    errorCode = 99990;
                    break;
                case 400:
                    errorCode = 99994;
                    break;
                default:
                    errorCode = 99995;
            }

            if (responseData instanceof BaseRespV3 && ((BaseRespV3) responseData).meta != null) {
                BaseRespV3 respV3 = (BaseRespV3) responseData;
                respV3.httpCode = response.code();
                int subCode = respV3.meta.getMoreInfoInt("DEVICE_EXCEPTION");
                error = new AdException(subCode, respV3.httpCode, "Server Exception", errorCode, respV3.meta.message, 1, respV3);
            } else {
                error = new AdException("Server Exception", errorCode);
            }
            sendError(error);
        }

    }

    /**
     * Order matters: certificate and SSL failures are checked before the general IOException
     * branch, though both map to 99991. An AdException is passed through unchanged, and anything
     * unmatched gets 99996.
     */
    public void handleThrowable(Throwable tr) {

        AdException error;
        tr.printStackTrace();
        if (tr instanceof CertPathValidatorException || tr instanceof CertificateException || tr instanceof SSLHandshakeException) {
            error = new AdException(tr.getMessage(), 99991);
        } else if (tr instanceof IOException) {
            error = new AdException(tr.getMessage(), 99991);
        } else if (tr instanceof IllegalStateException) {
            error = new AdException(tr.getMessage(), 99992);
        } else if (tr instanceof IllegalArgumentException) {
            error = new AdException(tr.getMessage(), 99994);
        } else if (tr instanceof JsonParseException) {
            error = new AdException(tr.getMessage(), 99993);
        } else if (tr instanceof AdException) {
            error = (AdException) tr;
        } else {
            error = new AdException(tr.getMessage(), 99996);
        }

        sendError(error);
    }

    /**
     * delegate receives the AdException wrapped in an IOException, and observer receives it
     * directly. With neither set, the error is rethrown unchecked to whoever called sendError.
     */
    public final void sendError(AdException error) {

        if (delegate != null) {
            delegate.onFailure(call, new IOException(error));
        } else if (observer != null) {
            observer.onError(error);
        } else {
            throw sneakyThrow(error);
        }
    }

    // rethrows the exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    /**
     * An empty message or the literal text "null" is replaced by the localized server-exception
     * string with the code appended, for example "... (5)" for code 5.
     */
    public final String buildErrorMessage(int code, String serverMessage) {
        if (TextUtils.isEmpty(serverMessage) || serverMessage.equals("null")) {
            return LocalInfoProvider.INSTANCE.app.getString(R.string.zjadc_ad_server_exception) + " (" + code + ")";
        }
        return serverMessage;

    }
}
