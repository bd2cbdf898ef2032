/*
 * Reads the same eleven certificate fields as the cropping pipeline, but passes Tesseract
 * rectangles on the image file instead of saving crops. Every result is cleaned with the one
 * clearFormat routine rather than with per-field formatters. Each cleaned string is printed as it
 * is read and stored under the field's Chinese label, and the whole map is printed at the end.
 */
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.sourceforge.tess4j.ITesseract;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

public class Tes_Cut {
    public static void main(String[] args) throws Exception {
        // A HashMap keeps no insertion order, so the final print may list the fields in any order.
        // Each label is put once, so nothing is overwritten.
        Map<String, String> resultMap = new HashMap<>();
        int areaHeight = 245;
        File imageFile = new File("/home/user/ocr/2.jpg");
        if (!imageFile.exists()) {
            System.out.println("======== don't find this file! ========");
            return;
        }
        BufferedImage image = ImageIO.read(imageFile);
        if (image.getWidth()!=2590) {
            // 图片缩放
            ImageUtils.zoomImage(imageFile,2590,3903);
            // zoomImage overwrites 2.jpg in place and the File is rebuilt for the same path, so
            // the rectangles below read the resized picture.
            imageFile = new File("/home/user/ocr/2.jpg");
        }
        ITesseract iTesseract = new Tesseract();
        iTesseract.setDatapath("./tessdata/");
        iTesseract.setLanguage("eng+chi_sim");
        try {
            //0. 不动产         (50,40)
            String result1 =  iTesseract.doOCR(imageFile,new Rectangle(50,40,2425,areaHeight));
            // Each Rectangle is x, y, width, height, and unlike the cropping pipeline the rows use
            // the full 245-pixel height with no 10-pixel trim. clearFormat runs once for the print
            // and again for the map, and gives an empty string for text over 120 characters.
            System.out.println(TextUtils.clearFormat(result1));
            resultMap.put("不动产",TextUtils.clearFormat(result1));

            //1. 权利人     476,285
            String result2 =  iTesseract.doOCR(imageFile,new Rectangle(476,285,1978,areaHeight));
            // Rows begin 245 pixels apart: 285, 530, 775 and so on up to 2245, the same tops as
            // fromY + i*245.
            System.out.println(TextUtils.clearFormat(result2));
            resultMap.put("权利人",TextUtils.clearFormat(result2));

            //2. 共有情况   476,530
            String result3 =  iTesseract.doOCR(imageFile,new Rectangle(476,530,1978,areaHeight));
            System.out.println(TextUtils.clearFormat(result3));
            resultMap.put("共有情况",TextUtils.clearFormat(result3));

            //3. 坐落     476,775
            String result4 =  iTesseract.doOCR(imageFile,new Rectangle(476,775,1978,areaHeight));
            System.out.println(TextUtils.clearFormat(result4));
            resultMap.put("坐落",TextUtils.clearFormat(result4));

            //4. 不动产单元号    476,1020
            String result5 =  iTesseract.doOCR(imageFile,new Rectangle(476,1020,1978,areaHeight));
            System.out.println(TextUtils.clearFormat(result5));
            resultMap.put("不动产单元号",TextUtils.clearFormat(result5));

            //5. 权利类型     476,1265
            String result6 =  iTesseract.doOCR(imageFile,new Rectangle(476,1265,1978,areaHeight));
            System.out.println(TextUtils.clearFormat(result6));
            resultMap.put("权利类型",TextUtils.clearFormat(result6));

            //6. 权利性质     476,1510
            String result7 =  iTesseract.doOCR(imageFile,new Rectangle(476,1510,1978,areaHeight));
            System.out.println(TextUtils.clearFormat(result7));
            resultMap.put("权利性质",TextUtils.clearFormat(result7));


            //7. 用途     476,1755
            String result8 =  iTesseract.doOCR(imageFile,new Rectangle(476,1755,1978,areaHeight));
            System.out.println(TextUtils.clearFormat(result8));
            resultMap.put("用途",TextUtils.clearFormat(result8));

            //8. 面积     476,2000
            String result9 =  iTesseract.doOCR(imageFile,new Rectangle(476,2000,1978,areaHeight));
            System.out.println(TextUtils.clearFormat(result9));
            resultMap.put("面积",TextUtils.clearFormat(result9));

            //9. 使用期限     476,2245
            String result10 =  iTesseract.doOCR(imageFile,new Rectangle(476,2245,1978,areaHeight));
            System.out.println(TextUtils.clearFormat(result10));
            resultMap.put("使用期限",TextUtils.clearFormat(result10));

            //10. 权利其他状况（文本较多，只识别基本楼层信息）    476,2490
            String result11 =  iTesseract.doOCR(imageFile,new Rectangle(476,2490,1978,1300));
            // Because clearFormat empties any result over 120 characters, this 1300-pixel-high
            // band is stored empty whenever its text runs that long.
            System.out.println(TextUtils.clearFormat(result11));
            resultMap.put("权利其他状况",TextUtils.clearFormat(result11));

            System.out.println(resultMap.toString());
        } catch (TesseractException e) {
            // Only OCR failures reach this handler; an image read or write error leaves main
            // through its throws clause.
            e.printStackTrace();
        }
    }

}
