/*
 * Reads one binary-image entry of a JSON report into a BinaryImage. The same class also serves as
 * a function that always returns null and as an animator listener that moves a view vertically.
 * The three shared instances hold no fields, so any of them behaves the same in every role.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import java.io.IOException;
import java.util.Objects;

import app.anim.ViewAnimator;
import app.arch.Adapter;
import app.encoding.ReportEncoder;
import app.model.BinaryImage;
import app.model.ReportModel;
import app.report.JsonParser;

public final class MemoryRegionAdapter implements Adapter, ViewAnimator.Listener, JsonParser.Deserializer {
    public MemoryRegionAdapter() {
    }

    public static final MemoryRegionAdapter INSTANCE = new MemoryRegionAdapter();

    public static final MemoryRegionAdapter PARSER_INSTANCE = new MemoryRegionAdapter();

    public static final MemoryRegionAdapter LISTENER_INSTANCE = new MemoryRegionAdapter();

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        ReportEncoder encoder = JsonParser.ENCODER;
        BinaryImage.Builder builder = new BinaryImage.Builder();
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            // Keys may come in any order and unknown keys are skipped, so extra fields do not
            // break parsing; a key absent from the object leaves that builder field untouched.
            switch (key) {
                case "name":
                    String name = reader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    builder.name = name;
                    continue;
                case "size":
                    builder.size = reader.nextLong();
                    continue;
                case "uuid":
                    // The uuid arrives as Base64 text; flag 2 is NO_WRAP, and the decoded bytes
                    // are turned back into a string with ReportModel.CHARSET.
                    byte[] bytes = Base64.decode(reader.nextString(), 2);
                    builder.uuid = new String(bytes, ReportModel.CHARSET);
                    continue;
                case "baseAddress":
                    builder.baseAddress = reader.nextLong();
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        return builder.build();
    }

    @Override
    public final Object apply(Object input) {
        Boolean b = (Boolean) input;
        CameraSession.Defaults defaults = CameraSession.DEFAULT;
        return null;
    }

    @Override
    public final void onUpdate(ValueAnimator animator, View view) {
        // getAnimatedValue must yield a Float, otherwise the cast throws ClassCastException.
        view.setTranslationY((float)animator.getAnimatedValue());
    }
}
