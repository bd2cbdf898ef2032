/*
 * Turns raw Tesseract text for each certificate field into a cleaned value, or into an empty
 * string when the text does not look like that field. clearFormat strips layout characters.
 * compareToSame snaps noisy text to a known wording once enough characters match, and formatType,
 * formatHouse and formatUse rely on it. formatHeader also prints its intermediate parts.
 */
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 分析格式，提取正确识别结果
 */
public class TextUtils {
    /**
     * 过滤列的所有格式字符，文本过长时返回空串
     */
    public static String clearFormat(String str) {
        // The length check runs before anything is removed, so 121 characters made mostly of
        // spaces still give an empty string.
        if (str.length()>120) return "";
        str = str.replace(" ", "");
        str = str.replace("|", "");
        str = str.replace("”", "");
        str = str.replace("“", "");
        str = str.replace("\n", "");
        return str;
    }

    /**
     * 字符近似：相同字符计数达到 sameNum 时返回 str2，否则返回 str1
     */
    public static String compareToSame(String str1,String str2,int sameNum){
        char[] s1 = str1.toCharArray();
        char[] s2 = str2.toCharArray();
        int sameCount = 0;
        // Every matching pair counts, not distinct characters, so 出出 against 出让 scores 2. A
        // sameNum of 0 or less returns str2 even for empty input.
        for (char b1:s1){
            for (char b2:s2){
                if (b1==b2){
                    sameCount++;
                }
            }
        }
        if (sameCount>=sameNum) return str2;
        return str1;
    }

    /*----------------------------------不动产配置--------------------------------------------*/

    /**
     * 格式化不动产字段（不动产):
     * (11212301)不动产权第100090号
     */
    public static String formatHeader(String header) {
        if (header.isEmpty()) return header;
        header = header.replaceAll("O|o","0");
        header = header.replaceAll("l", "1");
        header = header.replaceAll("s|S", "3");
        header = header.replaceAll("一|二","");
        // Inside the class the parentheses are literal, so only digits, ideographs and parentheses
        // survive and whitespace goes too: 京 (2017) becomes 京(2017).
        header = header.replaceAll("([^(0-9\\u4E00-\\u9FA5)])|(\\s)", "");
        //截取左括号（或右括号）之前的部分
        String dic = "";
        // Take the example 京(2017)北京市不动产权第0012345号. The greedy match gives 京(, the text up to the
        // last opening parenthesis, which narrows the abbreviation search below to 京.
        Pattern pattern = Pattern.compile("(.*)\\(");
        Matcher matcher = pattern.matcher(header);
        if (matcher.find()) {
            dic = matcher.group();
        } else {
            pattern = Pattern.compile("(.*)\\)");
            matcher = pattern.matcher(header);
            if (matcher.find()){
                dic = matcher.group();
            }
        }
        String regExp1 = "(京|津|冀|晋|蒙|辽|吉|黑|沪|苏|浙|皖|闽|赣|鲁|豫|鄂|湘|粤|桂|琼|渝|川|蜀|黔|贵|滇|云|藏|陕|秦|甘|陇|青|宁|新|港|澳|台)";
        //提取省份简称
        matcher = Pattern.compile(regExp1).matcher(dic.isEmpty()?header:dic);
        if (matcher.find()) {
            dic = matcher.group();
        }else dic = "";
        System.out.println("s= " + dic);
        //提取括号中的年份
        String y = "";
        matcher = Pattern.compile("\\([0-9]+\\)").matcher(header);
        if (matcher.find()){
            y=matcher.group();
        }else{
            matcher = Pattern.compile("\\([0-9]+").matcher(header);
            if (matcher.find()){
                y=matcher.group()+")";
            }else{
                matcher = Pattern.compile("[0-9]+\\)").matcher(header);
                if (matcher.find()){
                    y="("+matcher.group();
                }
            }
        }
        if (y.isEmpty()) {
            // Without a bracketed year, the text up to the last of 不动产权第 is searched for its first
            // digit run, so 京2017北京市不动产权第12 gives (2017).
            matcher = Pattern.compile(".*(不|动|产|权|第)").matcher(header);
            if (matcher.find()) {
                y=matcher.group();
                matcher = Pattern.compile("[0-9]+").matcher(y);
                if (matcher.find()) {
                    y = "(" + matcher.group() + ")";
                }else{
                    y = "";
                }
            }
        }
        System.out.println("y= " + y);
        String c = "";
        //提取特定中文(不|动|产|权|第)之前的汉字
        matcher = Pattern.compile("[(\\u4E00-\\u9FA5)]+?(不|动|产|权|第)").matcher(header);
        if (matcher.find()) {
            c = matcher.group();
            c = c.substring(0, c.length() - 1);
            c = c.replaceAll("\\(|\\)", "");
            c +="不动产权第";
        }

        System.out.println("c= " + c);

        String n = "";
        matcher = Pattern.compile("(不|动|产|权|第)([0-9]+)").matcher(header);
        if (matcher.find()) {
            n=matcher.group(2)+"号";
        }
        System.out.println("n= " + n);

        // Missing parts are empty strings. The example reassembles as 京 + (2017) + 北京市不动产权第 +
        // 0012345号, where the number is the first digit run right after one of 不动产权第.
        return dic + y + c + n;
    }

    /*----------------------------------权利人--------------------------------------------*/
    /**
     * 过滤权利人列
     */
    public static String formatName(String name){
        if (name.isEmpty()) return name;
        String n ="";
        // Two digits in a row, or a digit followed by a letter or underscore, mark the text as not
        // a name and give an empty result.
        Pattern pattern = Pattern.compile("([\\d]+)([\\w]+)");
        Matcher matcher = pattern.matcher(name);
        if (matcher.find()){
            return "";
        }
        pattern = Pattern.compile("([\\u4E00-\\u9FA5]+)");
        matcher = pattern.matcher(name);
        while(matcher.find()){
            n +=matcher.group(0);
        }
        //权利人名字控制在5个汉字内
        if (n.isEmpty()||n.length()>5) return "";
        return n;
    }

    /*----------------------------------共有情况--------------------------------------------*/

    /**
     * 处理共有情况列
     */
    public static String formatShare(String shareInfo){
        if (shareInfo.isEmpty()) return shareInfo;
        shareInfo = shareInfo.replaceAll("\\s", "");
        // Parentheses in the class are literal. After whitespace is removed, any character other
        // than an ASCII letter, digit, underscore, ideograph or parenthesis empties the whole
        // value; a comma is one example.
        Pattern pattern = Pattern.compile("[^(\\w\\u4E00-\\u9FA5)]");//排除特殊字符
        Matcher matcher =pattern.matcher(shareInfo);
        if (matcher.find()) return "";
        return shareInfo;
    }


    /*----------------------------------坐落（地址）--------------------------------------------*/

    /**
     * 处理坐落（地址）列（包含汉字）
     */
    public static String formatAddress(String address){
        if (address.isEmpty()) return "";
        // Only runs of two or more other characters are removed, along with all whitespace, so a
        // single stray mark between ideographs survives. The text is kept only if an ideograph
        // remains.
        address = address.replaceAll("([^(0-9\\u4E00-\\u9FA5)]{2,})|(\\s)", "");
        Pattern pattern = Pattern.compile("[\\u4E00-\\u9FA5]");
        Matcher matcher = pattern.matcher(address);
        if (matcher.find()){
            return address;
        }
        return "";
    }

    /*----------------------------------不动产单元号--------------------------------------------*/

    public static String formatNum(String num) {
        if (num.isEmpty()) return num;
        return num.replaceAll("([^0-9GBF])", "");
    }

    /*----------------------------------权利类型--------------------------------------------*/

    public static String formatType(String type){
        if (type.isEmpty()) return type;
        // In the class, .-; is a range covering . / 0-9 : and ;. The ideographs left then snap to
        // the full wording at five matching pairs: 国有建设 alone scores 5, since 有 appears twice in
        // the wording.
        String n = type.replaceAll("([\\w,.-;\\s])","");
        return compareToSame(n,"国有建设用地使用权/房屋(构筑物)所有权",5);
    }

    /*----------------------------------权利性质--------------------------------------------*/

    /**
     * 处理权利性质列
     */
    public static String formatHouse(String house){
        if (house.isEmpty()) return house;
        String n = house.replaceAll("([^\\u4E00-\\u9FA5/])","");
        // Each half snaps on any shared character. On the left, 出 or 让 gives 出让, else 划 or 拨 gives
        // 划拨. On the right, 市, 场 or 化 gives 市场化商品房, else 商 or 品 gives 商品房. A half still equal to n
        // is dropped, so garbled 出止/市汤化商晶房 becomes 出让/市场化商品房.
        String lStr = compareToSame(n,"出让",1);
        lStr = compareToSame(lStr,"划拨",1);
        String rStr = compareToSame(n,"市场化",1);
        if (!rStr.equals("市场化")){
            rStr = compareToSame(rStr,"商品",1);
            if (rStr.equals("商品")){
                rStr="商品房";
            }
        }else{
            rStr="市场化商品房";
        }
        rStr = compareToSame(rStr,"经济适用住房",2);
        rStr = compareToSame(rStr,"征地拆迁安置房",2);
        rStr = compareToSame(rStr,"其它",1);
        if (n.equals(lStr)){
            lStr="";
        }else{
            lStr+="/";
        }
        if (n.equals(rStr)){
            rStr="";
        }
        return lStr+rStr;
    }

    /*----------------------------------用途--------------------------------------------*/

    public static String formatUse(String use) {
        if (use.isEmpty()) return use;
        String n = use.replaceAll("([^城镇单一住宅用地产权调换般改房成套/()])", "");
        if (n.contains("/")){//有分割符
            String[] ns = n.split("/");
            // Only text that splits into exactly two parts is rebuilt; otherwise the filtered text
            // is returned. The left becomes 城镇单一住宅用地 at three matching pairs, plus (产权调换房) or
            // (房改房) on a shared character. The right becomes 一般住宅 or 成套住宅.
            if (ns.length == 2) {
                String l1 = compareToSame(ns[0], "城镇单一住宅用地", 3);
                if (!l1.equals("城镇单一住宅用地")) l1 = "";
                String l2 = compareToSame(ns[0], "产权调换", 1);
                if (l2.equals(ns[0])) {
                    l2 = compareToSame(ns[0], "改", 1);
                    if (!l2.equals(ns[0])) {
                        l2 = "(房改房)";
                    } else {
                        l2 = "";
                    }
                } else {
                    l2 = "(产权调换房)";
                }
                String r1 = compareToSame(ns[1], "一般", 1);
                if (!r1.equals("一般")) {
                    r1 = compareToSame(ns[1], "成套", 1);
                    if (r1.equals("成套")) {
                        r1 += "住宅";
                    } else {
                        r1 = "";
                    }
                } else {
                    r1 += "住宅";
                }
                return l1 + l2 + "/" + r1;
            }
        }
        return n;
    }

    /*----------------------------------面积--------------------------------------------*/

    /**
     * 处理面积
     */
    public static String formatArea(String area){
        if (area.isEmpty()) return area;
        area = area.replaceAll("[^0-9m\\u4E00-\\u9FA5/:.]","");//排除其他字符
        area = area.replaceAll("(宗.)|(.地)","宗地");
        area = area.replaceAll("(面.)|(.积)","面积");
        area = area.replaceAll("(建.)|(.筑)","建筑");
        // Each of 平, 方 and 米 expands to the whole unit, so a correct 平方米 first becomes 平方米平方米平方米,
        // and the next line collapses it back to one.
        area = area.replaceAll("平|方|米","平方米");
        //去掉重复
        area = area.replaceAll("(平方米)\\1+","$1");
        return area;
    }

    /**
     * 处理使用期限
     */
    public static String formatLimit(String limit){
        if (limit.isEmpty()) return limit;
        // Text without any of 年月日起止 is emptied. Otherwise everything except digits and those five
        // characters is dropped.
        Pattern pattern = Pattern.compile("[年月日起止]");
        Matcher matcher = pattern.matcher(limit);
        if (matcher.find()){
            limit = limit.replaceAll("[^0-9年月日起止]","");
            return limit;
        }
        return "";
    }

    /*----------------------------------权利其他状况--------------------------------------------*/
    /**
     * 处理权利其他状况
     */
    public static String formatOthers(String others){
        if (others.isEmpty()) return others;
        // These repairs run before the whitelist. A digit then 屋 becomes the digit then 层, any
        // pair starting with 买 or ending in 受 becomes 买受, 士 becomes 土, and 屎 becomes 层.
        others = others.replaceAll("([0-9])屋","$1层");
        others = others.replaceAll("(买.|.受)","买受");
        others = others.replaceAll("士","土");
        others = others.replaceAll("屎","层");
        // Only digits, capital letters, m, the listed ideographs and / : . - are kept, so
        // whitespace and other lower-case letters are dropped.
        others = others.replaceAll("[^0-9A-Zm分摊土地面积平方米房屋结构钢筋混凝合专有建筑总层数所在丘权号来源买受市场化商品经济适用住征拆迁安置其它/:.-]","");
        return others;
    }

    public static void main(String[] args) {
        // The sample starts with a colon, which formatShare rejects, so the second line printed is
        // empty.
        String str = ": - “ 厂\n丨 一\n\nAY.\n\n~ 力 发 棣 。 4 一 东 一 志";
        System.out.println(str);
        System.out.println(TextUtils.formatShare(str));
    }
}
