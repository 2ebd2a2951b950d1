/*
 * Checks in one test the static helpers in Scanners that the scans rest on. isValidVideo decides,
 * per trash mode, whether a file counts. The three size helpers turn a byte count into text with a
 * unit or into a bare number. The default locale is set to US first, so formatted numbers use a
 * dot as the decimal separator.
 */
package com.synevo.videorecovery

import android.os.Environment
import com.synevo.videorecovery.Class.Scanners
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Locale

/** The rules the scans rest on: which files count as trashed videos and how sizes read. */
@RunWith(RobolectricTestRunner::class)
class ScannerRulesTest {

    @Test
    fun trashRulesAndSizeTexts() {
        Locale.setDefault(Locale.US)
        // Paths are built under the emulated storage root, so the rules see the same prefixes a
        // scan would.
        val root = Environment.getExternalStorageDirectory().absolutePath

        // "trash": a ".trash*" .mp4, or any .mp4 in .FileManagerRecycler; never the restored copies.
        assertTrue(Scanners.isValidVideo(File("$root/DCIM/.trashed-1-clip.mp4"), "trash"))
        assertFalse(Scanners.isValidVideo(File("$root/DCIM/clip.mp4"), "trash"))
        assertFalse(Scanners.isValidVideo(File("$root/DCIM/.trashed-1-clip.3gp"), "trash"))
        assertTrue(Scanners.isValidVideo(File("$root/x/.FileManagerRecycler/clip.mp4"), "trash"))
        assertFalse(Scanners.isValidVideo(File("$root/x/.FileManagerRecycler/clip.webm"), "trash"))
        // A RestoredVideosNova path is refused even though its name and extension would pass.
        assertFalse(Scanners.isValidVideo(File("$root/Movies/RestoredVideosNova/.trashed-clip.mp4"), "trash"))
        // "trashx" (inside Android/.Trash): any .mp4, still never the restored copies.
        assertTrue(Scanners.isValidVideo(File("$root/Android/.Trash/clip.mp4"), "trashx"))
        assertFalse(Scanners.isValidVideo(File("$root/Android/.Trash/clip.3gp"), "trashx"))
        assertFalse(Scanners.isValidVideo(File("$root/Movies/RestoredVideosNova/clip.mp4"), "trashx"))
        // Any mode other than the two trash modes throws IllegalStateException; catching it is the
        // pass.
        try {
            Scanners.isValidVideo(File("$root/clip.mp4"), "Video")
            fail("only the trash modes have a rule")
        } catch (expected: IllegalStateException) {
        }

        val kb = 1024L
        val mb = kb * 1024
        val gb = mb * 1024
        // Under 1024 the count stays in whole bytes; 1536 / 1024 = 1.5 gives 1.5 KB.
        assertEquals("0 B", Scanners.convertStorage(0))
        assertEquals("1023 B", Scanners.convertStorage(1023))
        assertEquals("1.5 KB", Scanners.convertStorage(1536))
        assertEquals("150 KB", Scanners.convertStorage(150 * kb))
        // Both 100.0 MB and 150 MB are pinned, so a change to when the decimal shows has to keep
        // both texts.
        assertEquals("100.0 MB", Scanners.convertStorage(100 * mb))
        assertEquals("150 MB", Scanners.convertStorage(150 * mb))
        // gb + gb / 2 is 1610612736 bytes, which is 1.5 after dividing by 1024 three times.
        assertEquals("1.5 GB", Scanners.convertStorage(gb + gb / 2))

        assertEquals("500 B", Scanners.convertStoragefor(500))
        // Two decimals: 5000 / 1024 = 4.8828 reads 4.88 KB.
        assertEquals("4.88 KB", Scanners.convertStoragefor(5000))
        // mb - 1 = 1048575 is still under a megabyte, so it stays in KB (1023.999) and reads 1024
        // KB.
        assertEquals("1024 KB", Scanners.convertStoragefor(mb - 1))
        assertEquals("2.00 MB", Scanners.convertStoragefor(2 * mb))
        assertEquals("3.00 GB", Scanners.convertStoragefor(3 * gb))

        // The number without its unit; 0 only for an empty file.
        assertEquals(0f, Scanners.convertStoragefloat(0), 0f)
        // 512 bytes stays in bytes, so the number is 512; 1536 and 1.5 GB both give 1.5 because
        // the unit is dropped.
        assertEquals(512f, Scanners.convertStoragefloat(512), 0f)
        assertEquals(1.5f, Scanners.convertStoragefloat(1536), 0f)
        assertEquals(1.5f, Scanners.convertStoragefloat(gb + gb / 2), 0f)
    }
}
