/*
 * Static helpers for question content: one extracts image URLs from HTML, and one turns a JSON
 * options object into OptionsBean key/value pairs through a recursive JSON-to-Map conversion.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.utils;

import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.OptionsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class OtherUtils {
    public static List<String> extractImageUrls(String htmlCode) {
        List<String> imageUrls = new ArrayList<>();

        // Captures the src value of each img tag, quoted with ' or ". For example, <IMG alt=x
        // src='a.png'> yields a.png, and HTML with no such tag gives an empty list.
        String regex = "\\<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>";

        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        Matcher matcher = pattern.matcher(htmlCode);

        while (matcher.find()) {
            String imageURL = matcher.group(1); // 获取匹配到的图片 URL
            imageUrls.add(imageURL);
        }

        return imageUrls;
    }

    public static List<OptionsBean> getOptionsBeanList(String options) {
        Map<String, Object> map = jsonToMap(options);

        // keySet and values of the same unmodified HashMap iterate in matching order, so index i
        // pairs each key with its own value. That order is the HashMap's, not the JSON text's.
        List<String> keyList = new ArrayList<>(map.keySet());

        List<Object> valueList = new ArrayList<>(map.values());

        List<OptionsBean> optionsBeanList = new ArrayList<>();

        for (int i = 0; i < keyList.size(); i++) {
            // If the JSON is invalid, jsonToMap returns an empty map, so this method returns an
            // empty list.
            OptionsBean optionsBean = new OptionsBean(keyList.get(i), valueList.get(i).toString());
            optionsBeanList.add(optionsBean);
        }
        return optionsBeanList;
    }

    public static Map<String, Object> jsonToMap(String jsonString) {
        Map<String, Object> resultMap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = jsonObject.get(key);

                // Nested objects become Maps; arrays stay JSONArray and JSON null stays
                // JSONObject.NULL.
                if (value instanceof JSONObject) {
                    value = jsonToMap(value.toString()); // 递归解析嵌套的 JSON 对象
                }
                resultMap.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultMap;
    }
}
