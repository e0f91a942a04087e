/*
 * Small integer helpers: an odd-number test and a picker of distinct random ints.
 */
package cn.braretec.bece.util;

import java.util.HashSet;
import java.util.Random;

public class MathUtils {

    /**
     * Negative odd numbers return false, since -3 % 2 is -1.
     */
    public static boolean isOdd(int i){
        return i % 2 == 1;
    }

    //生成一系列不重复的随机数,countNum不能大于max,否则程序一直循环
    public static int [] randomUniqueInts(int max,int countNum){

        HashSet<Integer> picked = new HashSet<>();//利用hashset的特征 生成的数字不会重复
        Random random = new Random();
        // Values fall in 0..max-1, and a countNum of 0 or less still picks one.
        do {
            picked.add(random.nextInt(max));
        } while (picked.size() < countNum);

        int[] result = new int[picked.size()];
        int i = 0;
        for (int num : picked) {
            result[i++] = num;
        }

        return result;
    }
}
