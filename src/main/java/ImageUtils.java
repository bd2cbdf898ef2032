/*
 * Supplies the image steps the OCR programs share. One crops a region out of a picture, saves it
 * as a JPEG under cut/ and returns it. The other rescales a picture to a fixed size and writes it
 * back over its own file.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class ImageUtils {
    /**
     * 切图，并将切出的区域保存到 cut/ 目录
     */
    public static BufferedImage cutAreaImage(File imgFile, int x, int y, int width, int height) throws Exception {
        // Only the name before the first dot is kept, so bdc5.jpg cut at (50,40) is saved as
        // cut/bdc5_50_40.jpg.
        String resultFile = "cut/" + imgFile.getName().split("\\.")[0] + "_" + x + "_" + y + ".jpg";
        BufferedImage image = ImageIO.read(imgFile);
        image = image.getSubimage(x, y, width, height);
        ImageIO.write(image, "jpg", new File(resultFile));
        return image;

    }

    /**
     * 图片缩放（覆盖原文件）
     */
    public static File zoomImage(File imgFile, int width, int height) throws Exception {
        BufferedImage image = ImageIO.read(imgFile);
        BufferedImage zoomImg = new BufferedImage(width, height, image.getType());
        Image img = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
        Graphics gc = zoomImg.getGraphics();
        gc.setColor(Color.WHITE);
        gc.drawImage(img, 0, 0, null);
        ImageIO.write(zoomImg, "jpg", imgFile);
        return imgFile;
    }
}
