/*
 * Runs each program's main end to end: draw builds a white JPEG with black text at the path the
 * program reads, output captures what main prints, and the assertions check that text. Inputs go
 * to fixed absolute paths or to the relative cut directory, so the tests depend on the file system
 * layout and on running from the project root. output deletes the input afterwards, so each test
 * draws its own.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/**
 * 每个程序一个测试：画出输入图片，放到程序读取的路径，运行其 main 并检查输出
 */
public class JobsTest {
    /**
     * Lets the lambdas passed to output throw checked exceptions, which Runnable would not allow.
     */
    interface Job {
        void run() throws Exception;
    }

    /** 白底图片，在 (x,y) 处写黑色文字（y 为基线） */
    static File draw(String path, int width, int height, String text, int x, int y, int size) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
        g.drawString(text, x, y);
        g.dispose();
        File file = new File(path);
        // mkdirs creates any missing parent folders, which ImageIO.write does not do.
        file.getParentFile().mkdirs();
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** 运行 job，返回它打印的内容，之后删除输入文件 */
    static String output(File input, Job job) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush and UTF-8 keep the Chinese text whole in the buffer when it is decoded below.
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            job.run();
        } finally {
            // Restored in finally so that a failing main does not leave later tests writing into
            // this buffer; a null input means there is nothing to delete.
            System.setOut(out);
            if (input != null) input.delete();
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    /** 半尺寸（宽 1295）的证书页，不动产单元号一行写有数字 */
    static File page(String path) throws Exception {
        return draw(path, 1295, 1952, "12345678", 300, 590, 60);
    }

    @Test
    void mainPrintsElevenCleanedFields() throws Exception {
        File input = page("/home/user/ocr/bdc5.jpg");
        String out = output(input, () -> Main.main(new String[0]));
        // Only the first line starting with "[" is parsed; other printed lines, such as the
        // timing, are ignored here.
        String json = out.lines().filter(l -> l.startsWith("[")).findFirst().orElse("");
        List<String> fields = JSON.parseArray(json, String.class);
        assertEquals(11, fields.size());
        for (int i = 0; i < 11; i++) {
            // Each field carries its index and a dash as a prefix, from "0-" to "10-".
            assertTrue(fields.get(i).startsWith(i + "-"), fields.get(i));
        }
        // The space after "=" is part of the expected text of field 4.
        assertEquals("4-不动产单元号= 12345678", fields.get(4));
        assertTrue(out.contains("用时: "));
    }

    @Test
    void tesCutPrintsTheFieldMap() throws Exception {
        File input = page("/home/user/ocr/2.jpg");
        String out = output(input, () -> Tes_Cut.main(new String[0]));
        assertTrue(out.contains("不动产单元号=12345678"), out);
    }

    @Test
    void main2ReadsTheFixedCells() throws Exception {
        File input = draw("/home/user/ocr/44_2.jpeg", 700, 600, "HELLO42", 220, 162, 36);
        String out = output(input, () -> Main2.main(new String[0]));
        // 整页一次，单元格 (211,122,400,50) 又一次
        assertEquals(2, out.split("HELLO42", -1).length - 1, out);
    }

    @Test
    void tesSignPrintsTheClearedSeal() throws Exception {
        File input = draw("cut/bdc0_476_775.jpg", 600, 200, "SEAL 2019", 40, 120, 60);
        // The space between SEAL and 2019 is expected to be removed.
        assertEquals("SEAL2019", output(input, () -> Tes_Sign.main(new String[0])).trim());
    }

    @Test
    void missingInputStopsWithTheMessage() throws Exception {
        // Deleting the crop first makes the file absent, whatever earlier tests left behind.
        new File("cut/bdc0_476_775.jpg").delete();
        assertEquals("======== don't find this file! ========", output(null, () -> Tes_Sign.main(new String[0])).trim());
    }

    @Test
    void textUtilsPrintsTheSampleThenAnEmptyShare() throws Exception {
        String sample = ": - “ 厂\n丨 一\n\nAY.\n\n~ 力 发 棣 。 4 一 东 一 志";
        String n = System.lineSeparator();
        // The sample is printed on its own line and then an empty line follows, so the output ends
        // with two line separators.
        assertEquals(sample + n + n, output(null, () -> TextUtils.main(new String[0])));
    }
}
