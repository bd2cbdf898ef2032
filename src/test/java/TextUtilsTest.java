/*
 * Pins the cleaning rule of each certificate field with pairs of raw OCR text and expected result;
 * an empty string marks input that a rule rejects.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * 各字段的清洗规则
 */
public class TextUtilsTest {
    @Test
    void clearFormatStripsOrDropsLongText() {
        // Spaces, the bar, the curly quotes and the newline are all removed.
        assertEquals("a号c", TextUtils.clearFormat("a |“号”\nc"));
        assertEquals("", TextUtils.clearFormat(" ".repeat(121)));
    }

    @Test
    void compareToSameCountsEveryMatchingPair() {
        // Counting every pair of equal characters across both strings gives 2 here, since each 出
        // of the input matches the 出 of 出让, so a threshold of 2 returns the second argument and 3
        // keeps the first.
        assertEquals("出让", TextUtils.compareToSame("出出", "出让", 2));
        assertEquals("出出", TextUtils.compareToSame("出出", "出让", 3));
    }

    @Test
    void formatHeaderRebuildsTheHeader() {
        String header = "苏(2019)南京市不动产权第0012345号";
        // Each variant has one kind of defect: letter O for zero with spaces and a trailing bar, a
        // missing closing or opening parenthesis, or both parentheses missing.
        for (String ocr : new String[]{"苏 (2O19) 南京市不动产权第OO12345号 |", "苏(2019南京市不动产权第0012345号",
                "苏2019)南京市不动产权第0012345号", "苏2019南京市不动产权第0012345号"}) {
            assertEquals(header, TextUtils.formatHeader(ocr), ocr);
        }
    }

    @Test
    void formatNameKeepsShortHanNames() {
        // A leading digit is dropped, while digits after the name, or six Han characters, give an
        // empty result.
        assertEquals("张", TextUtils.formatName("1张"));
        assertEquals("", TextUtils.formatName("张三12"));
        assertEquals("", TextUtils.formatName("欧阳王李赵钱"));
    }

    @Test
    void formatShareRejectsOtherPunctuation() {
        assertEquals("单独所有", TextUtils.formatShare("单独 所有"));
        // The full-width comma is not stripped; instead it makes the whole share empty.
        assertEquals("", TextUtils.formatShare("共同共有，"));
    }

    @Test
    void fieldsReachTheirStandardTexts() {
        assertEquals("南京市玄武区A1号", TextUtils.formatAddress("南京市AB玄武区A1号"));
        assertEquals("", TextUtils.formatAddress("AB 12"));
        assertEquals("320102001GB00001F0001", TextUtils.formatNum("320102 001 GB00001 F0001 x"));
        // 杈 is corrected to 权 and the trailing bar removed.
        assertEquals("国有建设用地使用权/房屋(构筑物)所有权", TextUtils.formatType("国有建设用地使用杈/房屋(构筑物)所有权 |"));
        assertEquals("出让/市场化商品房", TextUtils.formatHouse("出 让/市埸化商品房"));
        assertEquals("划拨/经济适用住房", TextUtils.formatHouse("划拔/经济适用住房"));
        assertEquals("城镇单一住宅用地/成套住宅", TextUtils.formatUse("城镇单一住宅用地/成套住宅"));
        // Truncated use texts are completed to their standard forms.
        assertEquals("城镇单一住宅用地/成套住宅", TextUtils.formatUse("城镇单住宅用地/成套"));
        assertEquals("城镇单一住宅用地(房改房)/一般住宅", TextUtils.formatUse("城镇单一住宅用地(房改房)/一般"));
    }

    @Test
    void formatAreaCollapsesTheUnit() {
        // The label becomes 宗地面积, the colon becomes ASCII, and the spaces around the number are
        // removed.
        assertEquals("宗地面积:100.5平方米", TextUtils.formatArea("土地面积: 100.5 平方米"));
    }

    @Test
    void formatLimitNeedsDateWords() {
        assertEquals("2010年1月1日起2080年12月31日止", TextUtils.formatLimit("2010年1月1日起 - 2080年12月31日止|"));
        // Without 年, 月 and 日 the period is rejected.
        assertEquals("", TextUtils.formatLimit("2010-2080"));
    }

    @Test
    void formatOthersReplacesCommonMisreads() {
        // 士 becomes 土, 屋 and 屎 become 层, and 买卖 becomes 买受.
        assertEquals("分摊土地面积:12.5平方米5层/18层房屋来源:买受",
                TextUtils.formatOthers("分摊士地面积: 12.5平方米 5屋/18屎 房屋来源: 买卖"));
    }
}
