/*
 * Logs one line per successful HTTP response, with status, method, URL and elapsed time, followed
 * by either the body text or a note saying why the body was left out. intercept passes the request
 * down the chain, then buffers the whole body, inflating a gzip copy when needed, and uses
 * isEncoded, isPlainText and unescape to decide what to print. Failed responses pass through with
 * no logging. Output goes to the Logger given at construction, so the caller decides where
 * messages end up.
 */
package app.net;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public final class LoggingInterceptor implements Interceptor {
    /**
     * Default charset, used when the response's content type names none.
     */
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public final Logger logger;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Timing starts before proceed, so elapsed covers the rest of the chain and the network
        // round trip, but not the body handling below.
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (response.isSuccessful()) {
            long elapsed = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            ResponseBody responseBody = response.body();
            long contentLength = responseBody == null ? 0 : responseBody.contentLength();
            // The status message gets a leading space only when it is non-empty, e.g. code 200,
            // message OK and a GET give "--> 200 OK [GET]" followed directly by the URL and "
            // (12ms)".
            String msg = String.format(Locale.getDefault(), "--> %d%s [%s]%s (%dms)",
                    response.code(),
                    response.message().isEmpty() ? "" : ' ' + response.message(),
                    response.request().method(), response.request().url(), elapsed);
            Headers headers = response.headers();
            // Any Content-Encoding other than identity or gzip, such as br, is treated as
            // unreadable, so only the status line and a marker are logged.
            if (isEncoded(response.headers())) {
                logger.log(String.format(Locale.getDefault(), "%s\n\t\t<-- END HTTP (encoded body omitted)", msg));
            } else {
                BufferedSource source = responseBody.source();
                // Requesting Long.MAX_VALUE bytes loads the entire body into the source's buffer.
                // Afterwards that buffer is only cloned or measured, never read, so the caller
                // still receives the full body.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                    GzipSource gzippedResponseBody = null;
                    try {
                        // A clone is inflated so the compressed bytes stay in the source. The
                        // variable then points to a fresh Buffer holding the decompressed bytes
                        // that the checks below use.
                        gzippedResponseBody = new GzipSource(buffer.clone());
                        buffer = new Buffer();
                        buffer.writeAll(gzippedResponseBody);
                    } finally {
                        if (null != gzippedResponseBody) gzippedResponseBody.close();
                    }
                }
                Charset charset = UTF8_CHARSET;
                MediaType contentType = responseBody.contentType();
                if (null != contentType) {
                    // charset(default) returns the charset the media type declares, or UTF-8 when
                    // it declares none.
                    charset = contentType.charset(charset);
                }
                // 206 Partial Content bodies are never printed; the request's Range header and the
                // byte count are logged instead.
                if (response.code() == HttpsURLConnection.HTTP_PARTIAL) {
                    String range = response.request().header("Range");
                    logger.log(String.format(Locale.getDefault(), "%s\n\t\t<-- END HTTP FOR RANGE HEADER [%s] (binary %d-byte body omitted)", msg, range, buffer.size()));
                } else if (!isPlainText(buffer)) {
                    logger.log(String.format(Locale.getDefault(), "%s\n\t\t<-- END HTTP (binary %d-byte body omitted)", msg, buffer.size()));
                } else {
                    // A declared length of zero skips the body entirely, while an unknown length
                    // of -1 still logs it.
                    if (contentLength != 0) {
                        if (null != charset) {
                            Buffer bufferClone = buffer.clone();
                            String responseBodyString = bufferClone.readString(charset);
                            logger.log(String.format(Locale.getDefault(), "%s\n\t\t<-- %s", msg, unescape(responseBodyString)));
                        } else {
                            logger.log(msg + "\n\t\t<-- BUFFER READ NULL");
                        }
                    }
                }
            }
        }
        return response;
    }

    /**
     * Returns true only when an encoding is present and this class cannot read it. A missing
     * header, identity or gzip, in any letter case, all count as not encoded.
     */
    public final boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity") && !contentEncoding.equalsIgnoreCase("gzip");
    }

    public final String unescape(String unicodeStr) {
        int i = 0;
        int len = unicodeStr.length();
        char aChar;
        StringBuilder result = new StringBuilder(len);
        while (i < len) {
            aChar = unicodeStr.charAt(i++);
            if (aChar == '\\' && i < len) {
                aChar = unicodeStr.charAt(i++);
                if (aChar == 'u' && i + 4 <= len) {
                    int value = 0;
                    for (int j = 0; j < 4; j++) {
                        aChar = unicodeStr.charAt(i++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                        }
                    }
                    result.append((char) value);
                    continue;
                }
                if (aChar == 't') aChar = '\t';
                else if (aChar == 'r') aChar = '\r';
                else if (aChar == 'n') aChar = '\n';
                else if (aChar == 'f') aChar = '\f';
                result.append(aChar);
            } else {
                result.append(aChar);
            }
        }
        return result.toString();
    }

    public static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Only the first 64 bytes, and at most 16 code points from them, are inspected.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Control characters other than whitespace such as tab or newline mark the body as
                // binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * Receives each formatted message, which may span several lines.
     */
    public interface Logger {
        void log(String message);
    }
}
