/*
 * Gathers unrelated helpers: exact-length stream reads, zlib inflate and deflate, little-endian
 * integer and UTF-8 reading and writing, ASCII case conversion and comparison, byte escaping,
 * keyframe parser factories, and view visibility set through reflection. The class also implements
 * several interfaces, each with a small, separate job such as making a deque or an iterator, and
 * shared instances are passed wherever one of those roles is needed. Stream readers throw
 * IllegalStateException on short input instead of returning partial data.
 */
package app.tasks;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.aa_2;
import com.google.android.gms.internal.ads.ag0;
import com.google.android.gms.internal.ads.c91;
import com.google.android.gms.internal.ads.cj;
import com.google.android.gms.internal.ads.d20;
import com.google.android.gms.internal.ads.dn1;
import com.google.android.gms.internal.ads.dq1;
import com.google.android.gms.internal.ads.ja2;
import com.google.android.gms.internal.ads.ks1;
import com.google.android.gms.internal.ads.ls1;
import com.google.android.gms.internal.ads.mp1;
import com.google.android.gms.internal.ads.oh1;
import com.google.android.gms.internal.ads.om1;
import com.google.android.gms.internal.ads.pb0;
import com.google.android.gms.internal.ads.rh1;
import com.google.android.gms.internal.ads.sd1;
import com.google.android.gms.internal.ads.sy1;
import com.google.android.gms.internal.ads.wa2;
import com.google.android.gms.internal.ads.wl1;
import com.google.android.gms.internal.ads.wr1;
import com.google.android.gms.internal.ads.xa2;
import com.google.android.gms.internal.ads.yd0;
import com.google.android.gms.internal.ads.yr1;
import com.google.android.gms.internal.ads.yu1;
import com.google.android.gms.internal.ads.yy1;
import com.google.android.gms.internal.ads.zx1;
import com.karumi.dexter.R;
import com.onesignal.x2_2;

import app.util.MiscUtils;

import support.ExecutorProvider;
import support.ValueRegistry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

public class StreamUtils implements sy1, rh1, ag0, pb0, wr1, wa2, providers.ValueSource, reflect.Accessor {

    public static ExecutorProvider executors;

    /**
     * The instances have no instance fields, so they behave identically; separate constants let
     * each role be passed as its own object.
     */
    public static final StreamUtils DEQUE_FACTORY = new StreamUtils();

    public static final StreamUtils ITERATOR_FACTORY = new StreamUtils();

    public static final StreamUtils SOURCE_SNIFFER = new StreamUtils();

    public static final cj SIX_THREAD_POOL = new cj(6);

    public static final com.google.android.gms.internal.ads.m0_2 DEFAULT_CACHE = new com.google.android.gms.internal.ads.m0_2();

    public static final StreamUtils TOKEN_CLOSER = new StreamUtils();

    public static final StreamUtils DEFAULT_DESCRIPTOR = new StreamUtils();

    public static final StreamUtils ENCRYPTION_PARAMS = new StreamUtils();

    public static final int[] COLOR_ATTRS = {
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha,
            com.drarerix.beautyselfie.cameraeffect.R.attr.lStar
    };

    public static final int[] FONT_PROVIDER_ATTRS = {
            R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderPackage, R.attr.fontProviderQuery, com.drarerix.beautyselfie.cameraeffect.R.attr.fontProviderSystemFontFamily
    };

    public static final int[] FONT_ATTRS = {
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
            android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font,
            R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex
    };

    public static final int[] GRADIENT_ATTRS = {
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
            android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
            android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX,
            android.R.attr.startY, android.R.attr.endX, android.R.attr.endY
    };

    public static final int[] COLOR_OFFSET_ATTRS = {
            android.R.attr.color, android.R.attr.offset
    };

    /**
     * Cached handle to View's private flags field, looked up once per process; it stays null if
     * the lookup fails.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldLoaded = false;

    public StreamUtils() {}

    /**
     * The int argument is ignored; this builds the same object as the no-arg constructor.
     */
    public StreamUtils(int i) {}

    /**
     * Scales keyframe values by the display factor when isDp is true and by 1 otherwise.
     */
    public static animatable.FloatValue createImageDecoder(json.JsonInput jsonReader, scene.Composition composition, boolean isDp) throws json.JsonException {
        return new animatable.FloatValue(parser.KeyframesParser.parse(jsonReader, composition, isDp ? units.DisplayScale.factor() : 1.0f, x2_2.y, false));
    }

    /**
     * Loops because read may return fewer bytes than asked. It throws IllegalStateException if the
     * stream ends first, returns an empty array for size 0, and a negative size fails when the
     * array is created.
     */
    public static byte[] readFully(InputStream inputStream, int expectedSize)
            throws IOException {
        byte[] bytes = new byte[expectedSize];
        int totalBytesRead = 0;
        while (totalBytesRead < expectedSize) {
            int bytesRead = inputStream.read(bytes, totalBytesRead, expectedSize - totalBytesRead);
            if (bytesRead < 0) {
                throw new IllegalStateException(
                        androidx.recyclerview.widget.b_2.e("Not enough bytes to read: ", expectedSize));
            }
            totalBytesRead += bytesRead;
        }
        return bytes;
    }

    /**
     * Feeds the stream to an Inflater in 2048-byte chunks and writes into an array of exactly
     * uncompressedSize bytes. The loop stops when the inflater finishes, needs a dictionary, or
     * compressedSize bytes have been counted.
     */
    public static byte[] inflateStream(
            InputStream inputStream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] result = new byte[uncompressedSize];
            int totalOutputBytes = 0;
            int totalBytesRead = 0;
            byte[] buffer = new byte[2048];
            while (!inflater.finished() && !inflater.needsDictionary()
                    && totalBytesRead < compressedSize) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead < 0) {
                    throw new IllegalStateException(
                            "Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected "
                                    + compressedSize + " bytes");
                }
                inflater.setInput(buffer, 0, bytesRead);
                try {
                    // Output is capped at the space left in the result; once the array is full,
                    // inflate returns 0 and writes nothing more.
                    totalOutputBytes +=
                            inflater.inflate(result, totalOutputBytes, uncompressedSize - totalOutputBytes);
                    // Counted only after inflate succeeds; a DataFormatException is rethrown as
                    // IllegalStateException with the same message.
                    totalBytesRead += bytesRead;
                } catch (DataFormatException dfe) {
                    throw new IllegalStateException(dfe.getMessage());
                }
            }
            // Requires that exactly compressedSize bytes were consumed and that the inflater
            // reached the end of the stream; e.g. finishing after 2048 of 3000 expected bytes
            // fails the first check.
            if (totalBytesRead != compressedSize) {
                throw new IllegalStateException(
                        "Didn't read enough bytes during decompression."
                                + " expected=" + compressedSize + " actual=" + totalBytesRead);
            }
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
            return result;
        } finally {
            // Frees the Inflater's native memory on every path, including after an exception.
            inflater.end();
        }
    }

    @Override
    public Object a_6() {
        providers.SourceToken token = providers.SourceTokens.DEFAULT;
        // Each call goes back to the registry supplier, so the value reflects whatever is
        // registered at that moment.
        return ValueRegistry.SUPPLIER.get().value();
    }

    @Override
    public d20 b_5(ls1 parameters) throws GeneralSecurityException {
        ks1 params = (ks1) parameters;
        yr1 registry = dq1.a;
        if (!params.b.C().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to AesGcmSivParameters.parseParameters: "
                            .concat(String.valueOf(params.b.C())));
        }
        yu1 proto;
        try {
            proto = yu1.z(params.b.B(), zx1.c);
        } catch (yy1 e) {
            throw new GeneralSecurityException("Parsing AesGcmSivParameters failed: ", e);
        }
        builders.ParametersBuilder builder = new builders.ParametersBuilder((mp1) null);
        builder.setKeySize(proto.w());
        builder.variant = dq1.a(params.b.A());
        return builder.build();
    }

    @Override
    public split.Segment a() {
        return null;
    }

    @Override
    public Iterator c(split.TextSplitter source, CharSequence inputSequence) {
        // Returns a new iterator over inputSequence driven by the given splitter; each call starts
        // from the beginning.
        return new oh1(source, inputSequence);
    }

    @Override
    public Object f() {
        // Each call returns a fresh empty deque, so callers never share one.
        return new ArrayDeque();
    }

    @Override
    public void i(Object transform) {
        ((yd0) transform).y0(c91.d(11, null, null));
    }

    @Override
    public int i_3(Object obj) {
        ja2 codec = (ja2) obj;
        Pattern pattern = xa2.a;
        // Scores 1 when the codec's string starts with the fixed prefix and 0 otherwise.
        return (codec.a.startsWith("OMX.google") ? 1 : 0);
    }

    /**
     * Overwrites the two visibility bits of View's private flags by reflection, without going
     * through setVisibility. visibility is OR'ed in unmasked, so only values inside 0xC keep other
     * flags intact; e.g. flags 0x15 with value 8 becomes 0x11 | 8 = 0x19.
     */
    public void setViewVisibility(View view, int visibility) {
        if (!viewFlagsFieldLoaded) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            // Set even when the lookup failed, so the reflection is attempted only once and later
            // calls just skip the write.
            viewFlagsFieldLoaded = true;
        }
        if (viewFlagsField != null) {
            try {
                int fieldValue = viewFlagsField.getInt(view);
                // Replace the visibility bits (mask 0xC) of the view's flags.
                viewFlagsField.setInt(view, (fieldValue & ~0xc) | visibility);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    /**
     * Produces a C-style escaped string. Quotes and backslash get a backslash, codes 7 to 13 get
     * letter escapes, and any other value outside 32 to 126 becomes a backslash plus three octal
     * digits; e.g. 27 becomes \033. The masks also turn a negative value into three digits, e.g.
     * -1 gives \377.
     */
    public static String escapeStringLiteral(binary.ByteSequence input) {
        StringBuilder sb = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            int b = input.byteAt(i);
            switch (b) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case 7:
                    sb.append("\\a");
                    break;
                case 8:
                    sb.append("\\b");
                    break;
                case 9:
                    sb.append("\\t");
                    break;
                case 10:
                    sb.append("\\n");
                    break;
                case 11:
                    sb.append("\\v");
                    break;
                case 12:
                    sb.append("\\f");
                    break;
                case 13:
                    sb.append("\\r");
                    break;
                default:
                    if (b < 32 || b > 126) {
                        // Non-printable bytes become three-digit octal escapes.
                        sb.append('\\');
                        sb.append((char) ((b >>> 6 & 3) + '0'));
                        sb.append((char) ((b >>> 3 & 7) + '0'));
                        // b now holds the last octal digit, so the shared append below writes it.
                        b = (b & 7) + '0';
                    }
                    sb.append((char) b);
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Scans for the first A to Z character; if there is none, the same instance is returned
     * without copying. Otherwise it copies the string and flips bit 0x20 on uppercase letters from
     * that point, leaving non-ASCII characters alone; e.g. "abC1" becomes "abc1".
     */
    public static String toLowerAscii(String string) {
        int result;
        int length = string.length();
        int i = 0;
        while (true) {
            if (i < length) {
                char charAt = string.charAt(i);
                if (charAt >= 'A' && charAt <= 'Z') {
                    result = 1;
                    break;
                }
                i++;
            } else {
                result = 0;
                break;
            }
        }
        if (result == 0) {
            return string;
        }
        char[] chars = string.toCharArray();
        for (int j = i; j < length; j++) {
            char c = chars[j];
            boolean isUpper = true;
            if (c < 'A' || c > 'Z') {
                isUpper = false;
            }
            if (isUpper) {
                chars[j] = (char) (c ^ ' ');
            }
        }
        return String.valueOf(chars);
    }

    /**
     * Mirror of toLowerAscii for a to z: returns the input unchanged when there are no lowercase
     * letters, and otherwise xors each with 0x20, e.g. "aB1" becomes "AB1".
     */
    public static String toUpperAscii(String string) {
        int result;
        int length = string.length();
        int i = 0;
        while (true) {
            if (i < length) {
                char charAt = string.charAt(i);
                if (charAt >= 'a' && charAt <= 'z') {
                    result = 1;
                    break;
                }
                i++;
            } else {
                result = 0;
                break;
            }
        }
        if (result == 0) {
            return string;
        }
        char[] tempChars = string.toCharArray();
        for (int j = i; j < length; j++) {
            char tempChar = tempChars[j];
            boolean result2 = true;
            if (tempChar < 'a' || tempChar > 'z') {
                result2 = false;
            }
            if (result2) {
                tempChars[j] = (char) (tempChar ^ ' ');
            }
        }
        return String.valueOf(tempChars);
    }

    public static Executor wrapExecutor(Executor executor, wl1 future) {
        // A null executor throws NullPointerException; om1.INSTANCE is returned as is, and any
        // other executor is wrapped together with the future.
        Objects.requireNonNull(executor);
        return executor == om1.INSTANCE ? executor : new dn1(executor, future);
    }

    /**
     * Strings of different lengths are unequal. For differing characters, both are OR'ed with 0x20
     * and offset by 'a', and they match only if the first is a letter, i.e. under 26 as an
     * unsigned char, and both results agree. E.g. 'Q' and 'q' both give 16, while '@' and '`' give
     * 0xFFFF and fail.
     */
    public static boolean equalsIgnoreCaseAscii(CharSequence string1, CharSequence string2) {
        int length = string1.length();
        boolean result = true;
        if (string1 == string2 || (length == string2.length())) {
            for (int i = 0; i < length; i++) {
                char string1Char = string1.charAt(i);
                char string2Char = string2.charAt(i);
                if (string1Char != string2Char) {
                    char lowerCaseString1 = (char) ((string1Char | ' ') - 'a');
                    if (lowerCaseString1 < 26 && (lowerCaseString1 == (char) ((string2Char | ' ') - 'a'))) {
                        continue;
                    }
                } else {
                    continue;
                }
                // A mismatch only clears the result; the loop still runs to the end.
                result = false;
            }
            return result;
        }
        return false;
    }

    public static byte[] deflate(byte[] data) throws IOException {
        // Level 1 is the fastest zlib setting, trading compression ratio for speed.
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DeflaterOutputStream deflaterStream = new DeflaterOutputStream(byteArrayOutputStream, deflater);
        try {
            deflaterStream.write(data);
            // Closing before toByteArray writes the final compressed block; the reference is then
            // nulled so the catch does not close the stream a second time.
            deflaterStream.close();
            deflaterStream = null;
            byte[] result = byteArrayOutputStream.toByteArray();
            return result;
        } catch (Throwable e) {
            if (deflaterStream != null) {
                try {
                    deflaterStream.close();
                } catch (Throwable ignored) {
                }
            }
            throw e;
        } finally {
            // A Deflater passed into DeflaterOutputStream is not ended when the stream closes, so
            // its native memory is released here.
            deflater.end();
        }
    }

    public static final room.Database.Builder databaseBuilder(Context context, Class klass, String str) {
        checks.KotlinIntrinsics.checkParameter(context, "context");
        // Proceeds only when isBlank is false; otherwise the build is refused with
        // IllegalArgumentException.
        if ((text.TextChecks.isBlank(str) ^ true) == true) {
            return new room.Database.Builder<>(context, klass, str);
        } else {
            throw new IllegalArgumentException(("Cannot build a database with null or empty name."
                    + " If you are trying to create an in memory database, use"
                    + " Room.inMemoryDatabaseBuilder").toString());
        }
    }

    /**
     * Formats a console page address from the project id and the app id, prefixing the app id with
     * the platform name.
     */
    public static String buildPerformanceConsoleUrl(String projectId, String appId) {
        return String.format("%s/project/%s/performance/app/android:%s",
                "https://console.firebase.google.com", projectId, appId);
    }

    public static List parseAll(
            json.JsonInput jsonReader, scene.Composition composition, parser.ValueParser valueParser)
            throws json.JsonException {
        // Parses keyframes with a scale of 1 using the caller's value parser.
        return parser.KeyframesParser.parse(jsonReader, composition, 1.0f, valueParser, false);
    }

    public static animatable.KeyframeValue createKeyframeParser(
            json.JsonInput jsonReader, scene.Composition composition) throws json.JsonException {
        // Keyframe values are parsed unscaled with a fixed value parser.
        return new animatable.KeyframeValue(
                parseAll(
                        jsonReader,
                        composition,
                        MiscUtils.INSTANCE_E));
    }

    public static animatable.PointValue createPointParser(
            json.JsonInput jsonReader, scene.Composition composition) throws json.JsonException {
        return new animatable.PointValue(
                parseAll(
                        jsonReader,
                        composition,
                        points.PointParsers.DEFAULT));
    }

    /**
     * Unlike parseAll, text keyframes are scaled by the display factor and pass true as the final
     * flag.
     */
    public static animatable.TextValue createTextParser(
            json.JsonInput jsonReader, scene.Composition composition) throws json.JsonException {
        return new animatable.TextValue(
                parser.KeyframesParser.parse(
                        jsonReader,
                        composition,
                        units.DisplayScale.factor(),
                        providers.TextParser.INSTANCE,
                        true));
    }

    public static String readUtf8String(InputStream inputStream, int size) throws IOException {
        // Reads exactly size bytes first, so a short stream throws; invalid UTF-8 sequences decode
        // to replacement characters.
        byte[] bytes = readFully(inputStream, size);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static long readLittleEndianLong(InputStream inputStream, int totalBytes)
            throws IOException {
        long result = 0;
        byte[] bytes = readFully(inputStream, totalBytes);
        for (int i = 0; i < totalBytes; i++) {
            // Byte i is shifted left by 8*i, and masking with 0xFF stops sign extension; e.g.
            // bytes 0x34, 0x12 give 0x1234.
            result += (long) (bytes[i] & 0xFF) << (8 * i);
        }
        return result;
    }

    public static int readUnsignedShort(InputStream inputStream) throws IOException {
        // Unsigned because each byte is masked, so 0xFF, 0xFF yields 65535, never -1.
        return (int) readLittleEndianLong(inputStream, 2);
    }

    public static int readUnsignedByte(InputStream inputStream) throws IOException {
        return (int) readLittleEndianLong(inputStream, 1);
    }

    public static int utf8Length(String str) {
        // Counts encoded bytes, not chars, e.g. "é" counts 2.
        return str.getBytes(StandardCharsets.UTF_8).length;
    }

    public static void writeUtf8(OutputStream outputStream, String str) throws IOException {
        outputStream.write(str.getBytes(StandardCharsets.UTF_8));
    }

    public static void writeLittleEndian(OutputStream outputStream, long value, int totalBytes)
            throws IOException {
        byte[] output = new byte[totalBytes];
        for (int i = 0; i < totalBytes; i++) {
            // Writes the least significant byte first and drops bits beyond totalBytes; e.g.
            // 0x1234 over two bytes writes 0x34, 0x12, and writeByte(300) writes 44.
            output[i] = (byte) ((value >> (8 * i)) & 0xFF);
        }
        outputStream.write(output);
    }

    public static void writeShort(OutputStream outputStream, int value) throws IOException {
        writeLittleEndian(outputStream, value, 2);
    }

    public static void writeByte(OutputStream outputStream, int value) throws IOException {
        writeLittleEndian(outputStream, value, 1);
    }

    /**
     * Waits at most 5 seconds for the task's queued result; a timeout leaves it null and the
     * fallback from sd1.b() is returned.
     */
    public static aa_2 awaitServiceResult(Context context, String str, String str2) {
        aa_2 result = null;
        sd1 task = new sd1(context, str, str2);
        try {
            result = (aa_2) task.x.poll(5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
            // look the ternary statement at the end
        }
        return result == null ? sd1.b() : result;
    }

}
