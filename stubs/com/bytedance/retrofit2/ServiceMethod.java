// Part of the stand-in for the maker's HTTP client: reads a service method's annotations and builds its
// request from the call's arguments.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.a.b_2;
import com.bytedance.retrofit2.a.c;
import com.bytedance.retrofit2.c.g;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HTTP;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.Path;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.MultipartTypedOutput;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.HttpUrl;

final class ServiceMethod {
    private final q retrofit;
    final Method method;
    private final String httpMethod;
    private final String relativePath;
    private final boolean multipart;
    private final Annotation[][] parameterAnnotations;
    private final Type[] parameterTypes;
    final Type responseType;
    final f<com.bytedance.retrofit2.c.f, Object> responseConverter;

    ServiceMethod(q retrofit, Method method) {
        this.retrofit = retrofit;
        this.method = method;
        String verb = null;
        String path = "";
        boolean isMultipart = false;
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof GET) {
                verb = "GET";
                path = pick(((GET) annotation).value(), ((GET) annotation).a());
            } else if (annotation instanceof POST) {
                verb = "POST";
                path = pick(((POST) annotation).value(), ((POST) annotation).a());
            } else if (annotation instanceof HTTP) {
                verb = null;
                path = pick(((HTTP) annotation).value(), ((HTTP) annotation).a());
            } else if (annotation instanceof Multipart) {
                isMultipart = true;
            }
        }
        this.httpMethod = verb;
        this.relativePath = path;
        this.multipart = isMultipart;
        this.parameterAnnotations = method.getParameterAnnotations();
        this.parameterTypes = method.getGenericParameterTypes();
        this.responseType = retrofit.bodyType(method);
        this.responseConverter = retrofit.responseConverter(responseType, method.getAnnotations());
    }

    private static String pick(String value, String a) {
        return value != null && !value.isEmpty() ? value : (a == null ? "" : a);
    }

    @SuppressWarnings("unchecked")
    c toRequest(Object[] args) throws IOException {
        String verb = httpMethod;
        String path = relativePath;
        String url = null;
        ArrayList<String[]> queries = new ArrayList<>();
        ArrayList<b_2> headers = new ArrayList<>();
        g body = null;
        MultipartTypedOutput parts = multipart ? new MultipartTypedOutput() : null;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof com.bytedance.retrofit2.http.Method) {
                    verb = (String) arg;
                } else if (annotation instanceof Url) {
                    url = (String) arg;
                } else if (annotation instanceof Path) {
                    Path p = (Path) annotation;
                    String name = pick(p.value(), p.a());
                    path = path.replace("{" + name + "}", encodePath(String.valueOf(arg)));
                } else if (annotation instanceof Query) {
                    Query qa = (Query) annotation;
                    if (arg != null) {
                        queries.add(new String[]{pick(qa.value(), qa.a()), String.valueOf(arg)});
                    }
                } else if (annotation instanceof QueryMap) {
                    if (arg != null) {
                        for (Map.Entry<String, ?> entry : ((Map<String, ?>) arg).entrySet()) {
                            if (entry.getKey() != null && entry.getValue() != null) {
                                queries.add(new String[]{entry.getKey(), String.valueOf(entry.getValue())});
                            }
                        }
                    }
                } else if (annotation instanceof Body) {
                    if (arg instanceof g || arg == null) {
                        body = (g) arg;
                    } else {
                        body = retrofit.requestConverter(parameterTypes[i], parameterAnnotations[i], method.getAnnotations()).b(arg);
                    }
                } else if (annotation instanceof com.bytedance.retrofit2.http.HeaderList) {
                    if (arg != null) {
                        for (com.bytedance.retrofit2.client.Header header : (java.util.List<com.bytedance.retrofit2.client.Header>) arg) {
                            headers.add(new b_2(header.getName(), header.getValue()));
                        }
                    }
                } else if (annotation instanceof PartMap) {
                    if (arg != null && parts != null) {
                        for (Map.Entry<String, ?> entry : ((Map<String, ?>) arg).entrySet()) {
                            Object value = entry.getValue();
                            if (value instanceof g) {
                                parts.addPart(entry.getKey(), (g) value);
                            } else if (value != null) {
                                parts.addPart(entry.getKey(), new com.bytedance.retrofit2.mime.TypedString(String.valueOf(value)));
                            }
                        }
                    }
                }
            }
        }
        if (parts != null && body == null) {
            body = parts;
        }
        if (verb == null) {
            throw new IllegalArgumentException("No HTTP method for " + method);
        }
        String target = url != null ? url : path;
        HttpUrl base = HttpUrl.parse(retrofit.a());
        HttpUrl resolved = HttpUrl.parse(target);
        if (resolved == null) {
            if (base == null) throw new IllegalArgumentException("Bad base URL " + retrofit.a());
            resolved = base.resolve(target);
        }
        if (resolved == null) throw new IllegalArgumentException("Bad URL " + target);
        HttpUrl.Builder builder = resolved.newBuilder();
        for (String[] query : queries) {
            builder.addQueryParameter(query[0], query[1]);
        }
        return new c(verb.toUpperCase(java.util.Locale.US), builder.build().toString(), headers, body);
    }

    private static String encodePath(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
