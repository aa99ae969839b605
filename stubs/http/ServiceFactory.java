// Stands in for Retrofit (Retrofit.Builder().baseUrl(..).client(..).build().create(service)): a
// proxy that turns each annotated interface method into an http.ApiCall. Every method posts to
// baseUrl + @Endpoint; a @Body object is sent as its JSON text; a @Multipart method sends
// multipart/form-data with @Part("name") bodies and @Part FileParts (which carry their own name).
package http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import annotations.Body;
import annotations.Endpoint;
import annotations.Headers;
import annotations.Multipart;
import annotations.Part;
import app.http.RequestInterceptor;
import app.request.HttpRequest;
import multipart.FilePart;
import multipart.PartBody;

public final class ServiceFactory {
    private ServiceFactory() {
    }

    public static <T> T create(Class<T> service, String baseUrl, RequestInterceptor... interceptors) {
        // Accepts a base URL with or without a trailing slash and appends the endpoint as plain
        // text, unlike Retrofit, which throws IllegalArgumentException when the base URL does not
        // end in a slash and resolves each path against it as a relative URL.
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        List<RequestInterceptor> chain = List.of(interceptors);
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return service.getName() + "@" + base;
                }
            }
            if (method.isDefault()) return InvocationHandler.invokeDefault(proxy, method, args);
            Object[] values = args == null ? new Object[0] : args;
            return new ApiCall<>(() -> buildRequest(base, method, values), chain);
        };
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, handler));
    }

    static HttpRequest buildRequest(String base, Method method, Object[] args) throws IOException {
        Endpoint endpoint = method.getAnnotation(Endpoint.class);
        if (endpoint == null) throw new IllegalStateException("no @Endpoint on " + method);
        Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = null;
        Annotation[][] params = method.getParameterAnnotations();
        if (method.isAnnotationPresent(Multipart.class)) {
            String boundary = UUID.randomUUID().toString();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < args.length; i++) {
                Part part = find(params[i], Part.class);
                if (part == null || args[i] == null) continue;
                String disposition;
                PartBody partBody;
                if (args[i] instanceof FilePart) {
                    FilePart fp = (FilePart) args[i];
                    disposition = "form-data; name=\"" + fp.name + "\"" + (fp.fileName == null ? "" : "; filename=\"" + fp.fileName + "\"");
                    partBody = fp.body;
                } else {
                    disposition = "form-data; name=\"" + part.value() + "\"";
                    partBody = (PartBody) args[i];
                }
                // Each part carries only Content-Disposition and an optional Content-Type, whereas
                // Retrofit also adds Content-Transfer-Encoding (binary by default) to a named
                // @Part.
                StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                        .append("Content-Disposition: ").append(disposition).append("\r\n");
                if (partBody.contentType() != null) head.append("Content-Type: ").append(partBody.contentType()).append("\r\n");
                head.append("\r\n");
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                out.write(partBody.bytes());
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            body = out.toByteArray();
            headers.put("Content-Type", "multipart/form-data; boundary=" + boundary);
        } else {
            for (int i = 0; i < args.length; i++) {
                if (find(params[i], Body.class) != null) {
                    // Sends String.valueOf(argument), so a null @Body goes out as the text null;
                    // Retrofit throws IllegalArgumentException for a null body and serializes
                    // other values through its converter.
                    body = String.valueOf(args[i]).getBytes(StandardCharsets.UTF_8);
                    headers.put("Content-Type", "application/json; charset=UTF-8");
                }
            }
        }
        Headers declared = method.getAnnotation(Headers.class);
        if (declared != null) {
            for (String line : declared.value()) {
                int colon = line.indexOf(':');
                String name = line.substring(0, colon).trim();
                headers.keySet().removeIf(k -> k.equalsIgnoreCase(name));
                headers.put(name, line.substring(colon + 1).trim());
            }
        }
        return new HttpRequest("POST", base + endpoint.value(), headers, body == null ? new byte[0] : body);
    }

    private static <A extends Annotation> A find(Annotation[] annotations, Class<A> type) {
        for (Annotation a : annotations) if (type.isInstance(a)) return type.cast(a);
        return null;
    }
}
