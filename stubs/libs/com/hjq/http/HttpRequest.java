// Stand-in for EasyHttp (com.hjq.http), which no registry serves: one request; sends the api's @HttpRename fields
// to server + getApi() through OkHttp (GET query or POST form) and turns the answer into the caller's type.
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.HttpException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.ResponseClass;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "EasyHttp");
        thread.setDaemon(true);
        return thread;
    });

    private final LifecycleOwner owner;
    private final String method;
    private IRequestApi api;

    HttpRequest(LifecycleOwner owner, String method) {
        this.owner = owner;
        this.method = method;
    }

    public HttpRequest api(IRequestApi api) {
        this.api = api;
        return this;
    }

    /** Sends the request on the calling thread and returns the result, or throws the failure. */
    @SuppressWarnings("unchecked")
    public <T> T execute(ResponseClass<T> responseClass) throws Exception {
        return (T) call(typeArgument(responseClass.getClass(), ResponseClass.class));
    }

    /** Sends the request on a background thread; the listener hears on the main thread unless the owner is destroyed. */
    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        Type type = typeArgument(listener.getClass(), OnHttpListener.class);
        EXECUTOR.execute(() -> {
            Object result = null;
            Exception error = null;
            try {
                result = call(type);
            } catch (Exception e) {
                error = e;
            }
            Object finalResult = result;
            Exception finalError = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                // The call itself still runs to the end after the owner is destroyed and only its
                // answer is dropped, whereas EasyHttp cancels the calls of a destroyed owner.
                if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                if (finalError == null) {
                    ((OnHttpListener<Object>) listener).onSucceed(finalResult);
                } else {
                    listener.onFail(finalError);
                }
            });
        });
    }

    private Object call(Type type) throws Exception {
        EasyConfig config = EasyConfig.getInstance();
        IRequestHandler handler = config.getHandler();
        try {
            Request request = buildRequest(config);
            Response response;
            try {
                response = config.getClient().newCall(request).execute();
            } catch (IOException e) {
                throw new HttpException(e.getMessage() != null ? e.getMessage() : e.toString(), e);
            }
            try (Response r = response) {
                return handler.requestSuccess(api, r, type);
            }
        } catch (Exception e) {
            Exception reported = handler.requestFail(api, e);
            throw reported != null ? reported : e;
        }
    }

    private Request buildRequest(EasyConfig config) throws HttpException {
        if (api == null) {
            throw new HttpException("No api given to the request");
        }
        String server = config.getServer();
        String path = api.getApi();
        String url = server.endsWith("/") && path.startsWith("/") ? server + path.substring(1) : server + path;
        HttpUrl base = HttpUrl.parse(url);
        if (base == null) {
            throw new HttpException("Bad request address: " + url);
        }
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : config.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        Map<String, String> params = params(api);
        if ("GET".equals(method)) {
            HttpUrl.Builder urlBuilder = base.newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.url(urlBuilder.build()).get();
        } else {
            // POST always goes as a form body here, while EasyHttp can also send JSON when the api
            // asks for it.
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            builder.url(base).post(form.build());
        }
        return builder.build();
    }

    /** The api's fields annotated @HttpRename, superclass fields first; null values are left out. */
    private static Map<String, String> params(IRequestApi api) throws HttpException {
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            classes.add(0, c);
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                HttpRename rename = field.getAnnotation(HttpRename.class);
                // Only fields marked @HttpRename are sent here; EasyHttp sends every field under
                // its own name, using @HttpRename just to rename one and @HttpIgnore to leave one
                // out.
                if (rename == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(api);
                } catch (IllegalAccessException e) {
                    throw new HttpException("Cannot read " + field.getName(), e);
                }
                if (value != null) {
                    params.put(rename.value(), text(value));
                }
            }
        }
        return params;
    }

    private static String text(Object value) {
        if (value instanceof Collection) {
            StringBuilder joined = new StringBuilder();
            for (Object item : (Collection<?>) value) {
                if (joined.length() > 0) joined.append(',');
                joined.append(item);
            }
            return joined.toString();
        }
        if (value.getClass().isArray()) {
            StringBuilder joined = new StringBuilder();
            for (int i = 0; i < Array.getLength(value); i++) {
                if (i > 0) joined.append(',');
                joined.append(Array.get(value, i));
            }
            return joined.toString();
        }
        return String.valueOf(value);
    }

    /** The actual type given to {@code base}'s type parameter by {@code cls} or one of its superclasses. */
    private static Type typeArgument(Class<?> cls, Class<?> base) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            List<Type> supers = new ArrayList<>();
            supers.add(c.getGenericSuperclass());
            for (Type t : c.getGenericInterfaces()) supers.add(t);
            for (Type sup : supers) {
                if (!(sup instanceof ParameterizedType)) {
                    continue;
                }
                ParameterizedType p = (ParameterizedType) sup;
                Class<?> raw = (Class<?>) p.getRawType();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    Type arg = args[i];
                    bound.put(vars[i], arg instanceof TypeVariable && bound.containsKey(arg) ? bound.get(arg) : arg);
                }
                if (raw == base) {
                    Type found = bound.get(vars[0]);
                    return found instanceof TypeVariable ? Object.class : found;
                }
            }
        }
        return Object.class;
    }
}
