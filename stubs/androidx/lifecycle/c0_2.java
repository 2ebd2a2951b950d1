// Stand-in for an obfuscated helper (androidx.lifecycle.c0_2) that holds no lifecycle API: i(cues,
// durationUs) encodes captions and their duration into bytes.
package androidx.lifecycle;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public final class c0_2 {
    private c0_2() {
    }

    public static byte[] i(List<?> cues, long durationUs) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeLong(durationUs);
            out.writeInt(cues.size());
            for (Object cue : cues) {
                out.writeUTF(String.valueOf(cue));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
