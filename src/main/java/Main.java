/*
 * Extracts eleven fields from one scanned property certificate. If needed, the picture is first
 * rescaled in place to 2590 pixels wide. Each field's band is then cropped through ImageUtils and
 * read by Tesseract with English and Simplified Chinese data from ./tessdata/. The text is cleaned
 * by that field's own TextUtils formatter and added, with a numbered label, to a list. The list is
 * printed as JSON, followed by the elapsed milliseconds.
 */
import com.alibaba.fastjson.JSON;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.sourceforge.tess4j.ITesseract;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

public class Main {
    public static void main(String[] args) throws Exception{
        long start=System.currentTimeMillis();
        List<String> resultList =new ArrayList<>();
        int areaWidth = 1978;
        int areaHeight = 245;
        int fromX = 476;//(x,y)：位置x，y 坐标
        int fromY = 285;
        File imageFile = new File("/home/user/ocr/bdc5.jpg");
        if (!imageFile.exists()) {
            System.out.println("======== don't find this file! ========");
            return;
        }
        BufferedImage image = ImageIO.read(imageFile);
        // Every coordinate below assumes a 2590 by 3903 page, but only the width is checked, so a
        // 2590-wide image of another height is used unscaled. zoomImage returns the file it
        // overwrote, so the crops read the resized picture back from disk.
        if (image.getWidth()!=2590) {
            // 图片缩放
            imageFile = ImageUtils.zoomImage(imageFile,2590,3903);
        }
        ITesseract iTesseract = new Tesseract();
        iTesseract.setDatapath("./tessdata/");
        iTesseract.setLanguage("eng+chi_sim");
        try {
            //0. 不动产
            String result1 = iTesseract.doOCR(ImageUtils.cutAreaImage(imageFile, 50, 40, 2425, areaHeight));
            resultList.add("0-不动产权= "+TextUtils.formatHeader(result1));
            //1-9
            for (int i=0;i<9;i++){
                // Row i starts at fromY + i*245 and is trimmed by 10 pixels at top and bottom, so
                // for i = 2 the crop is at y = 785 with height 225.
                String result = iTesseract.doOCR(ImageUtils.cutAreaImage(imageFile, fromX, fromY+i*areaHeight+10, areaWidth, areaHeight-20));
                switch(i){
                    case 0:
                        resultList.add("1-权利人= "+TextUtils.formatName(result));
                        break;
                    case 1:
                        resultList.add("2-共有情况= "+TextUtils.formatShare(result));
                        break;
                    case 2:
                        resultList.add("3-坐落= "+TextUtils.formatAddress(result));
                        break;
                    case 3:
                        resultList.add("4-不动产单元号= "+TextUtils.formatNum(result));
                        break;
                    case 4:
                        resultList.add("5-权利类型= "+TextUtils.formatType(result));
                        break;
                    case 5:
                        resultList.add("6-权利性质= "+TextUtils.formatHouse(result));
                        break;
                    case 6:
                        resultList.add("7-用途= "+TextUtils.formatUse(result));
                        break;
                    case 7:
                        resultList.add("8-面积= "+TextUtils.formatArea(result));
                        break;
                    case 8:
                        resultList.add("9-使用期限= "+TextUtils.formatLimit(result));
                        break;
                    default:
                        break;
                }
            }
            // 10.权利其他状况（文本较多，只识别基本楼层信息）
            String result11 = iTesseract.doOCR(ImageUtils.cutAreaImage(imageFile, fromX, 2490, areaWidth, 1300));
            // The band just read starts where a tenth row would, at 285 + 9*245 = 2490. Its
            // 1300-pixel height ends at 3790, inside the 3903-pixel page.
            resultList.add("10-权利其他状况= "+TextUtils.formatOthers(result11));
            System.out.println(JSON.toJSONString(resultList));
            long end=System.currentTimeMillis();
            System.out.println("用时: "+(end-start));
        } catch (TesseractException e) {
            e.printStackTrace();
        }
    }
}
