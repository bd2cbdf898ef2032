/*
 * Runs Tesseract, with English and Simplified Chinese data, over one crop saved earlier under cut/
 * relative to the working directory. The text is printed through clearFormat, so a result over 120
 * characters prints as an empty line.
 */
import java.io.File;

import net.sourceforge.tess4j.ITesseract;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

/**
 * 印章OCR
 */
public class Tes_Sign {
    public static void main(String[] args) {
        File imageFile = new File("cut/bdc0_476_775.jpg");
        if (!imageFile.exists()) {
            System.out.println("======== don't find this file! ========");
            return;
        }
        ITesseract iTesseract = new Tesseract();
        iTesseract.setDatapath("./tessdata/");
        iTesseract.setLanguage("eng+chi_sim");
        try {
            String result =  iTesseract.doOCR(imageFile);
            System.out.println(TextUtils.clearFormat(result));
        } catch (TesseractException e) {
            e.printStackTrace();
        }
    }
}
