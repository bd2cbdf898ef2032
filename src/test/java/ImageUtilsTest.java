/*
 * Checks the two image helpers against a 300x200 JPEG drawn by JobsTest.draw: cropping writes a
 * new file under a relative cut directory, while zooming overwrites its input and returns that
 * same File.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 切图与缩放
 */
public class ImageUtilsTest {
    @Test
    void cutAreaImageSavesTheCropIntoCut(@TempDir Path dir) throws Exception {
        File page = JobsTest.draw(dir.resolve("page.test.jpg").toString(), 300, 200, "A", 10, 60, 40);
        ImageUtils.cutAreaImage(page, 10, 20, 100, 50);
        // The crop name keeps only the part of "page.test.jpg" before its first dot, then appends
        // the x and y offsets, and the file lands relative to the working directory rather than
        // the temp dir.
        File crop = new File("cut/page_10_20.jpg");
        BufferedImage image = ImageIO.read(crop);
        // Deleting before the size checks removes the crop even when those checks fail.
        assertTrue(crop.delete());
        assertEquals(100, image.getWidth());
        assertEquals(50, image.getHeight());
        // An x of 250 plus a width of 100 reaches 350, past the 300-pixel page, so this crop must
        // fail.
        assertThrows(Exception.class, () -> ImageUtils.cutAreaImage(page, 250, 20, 100, 50));
    }

    @Test
    void zoomImageRewritesTheFile(@TempDir Path dir) throws Exception {
        File page = JobsTest.draw(dir.resolve("page.jpg").toString(), 300, 200, "A", 10, 60, 40);
        assertEquals(page, ImageUtils.zoomImage(page, 150, 100));
        BufferedImage image = ImageIO.read(page);
        assertEquals(150, image.getWidth());
        assertEquals(100, image.getHeight());
    }
}
