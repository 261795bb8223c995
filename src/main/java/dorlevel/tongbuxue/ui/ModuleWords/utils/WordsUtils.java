/*
 * Turns a word into a shuffled list of single-character strings. The word's distinct characters
 * are padded with unused alphabet letters up to fourteen, then shuffled by createRandomList, which
 * appends one blank entry.
 */
package dorlevel.tongbuxue.ui.ModuleWords.utils;

import android.text.TextUtils;

import dorlevel.tongbuxue.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WordsUtils {
    private static String[] zhiMu = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};

    /**
     * 根据字符串乱序
     *
     * @param strWord
     */
    public static List<String> wordsToCharList(String strWord) {
        if (TextUtils.isEmpty(strWord)) {
            return null;
        }

        // Spaces are dropped so they never become entries.
        strWord = strWord.replace(" ", "");

        LogUtil.d("LogUtil", strWord);

        List<String> list = new ArrayList<>();
        for (int i = 0; i < strWord.length(); i++) {
            list.add(String.valueOf(strWord.charAt(i)));
        }
        // Repeated characters appear once; the set's order does not matter because the list is
        // shuffled later.
        HashSet set = new HashSet(list);
        List<String> list2 = new ArrayList<>(set);
        List<String> list3 = new ArrayList<>(Arrays.asList(zhiMu));

        // Blanks each alphabet letter the word uses, so padding never repeats a word letter;
        // matching is case-sensitive against lowercase letters.
        for (int i = 0; i < list3.size(); i++) {
            for (int j = 0; j < list2.size(); j++) {
                if (list2.get(j).equals(list3.get(i))) {
                    list3.set(i, "");
                }
            }
        }

        List<String> list4 = new ArrayList<>();
        for (int i = 0; i < list3.size(); i++) {
            if (!TextUtils.isEmpty(list3.get(i))) {
                list4.add(list3.get(i));
            }
        }

        // Pads to 14 with unused letters in alphabet order: "apple" has 4 distinct letters, so b c
        // d f g h i j k m are added. With more than 14 distinct characters, nothing is added.
        int sss = 14 - list2.size();
        for (int i = 0; i < sss; i++) {
            list2.add(list4.get(i));
        }

        List<String> list5 = createRandomList(list2, list2.size());
        return list5;
    }

    private static List<String> createRandomList(List<String> olddigitList, int len) {
        Map<Integer, Object> tmp_map = new HashMap<>();
        List<String> new_list = new ArrayList<>();
        // Random indices are drawn until len different ones are recorded in tmp_map; with len
        // equal to the list size, as wordsToCharList passes, the output is a full random
        // permutation.
        while (tmp_map.size() < len) {
            int index = (int) (Math.random() * olddigitList.size());
            // 每个下标只取一次
            if (!tmp_map.containsKey(index)) {
                tmp_map.put(index, "");
                new_list.add(olddigitList.get(index));
            }
        }
        // The trailing " " makes the result one longer, e.g. 15 entries for "apple".
        new_list.add(" ");
        return new_list;
    }

    private List<Integer> getRandom(int min, int max, int n) {
        List<Integer> list = new ArrayList<>();
        int i = 0;
        Random rand = new Random();//生成随机数
        int num = 0;
        for (; i < n; i++) {
            num = rand.nextInt(max) % (max - min + 1)
                    + min;
            list.add(num);
        }
        return list;
    }
}
