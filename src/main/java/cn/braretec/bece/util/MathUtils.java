package cn.braretec.bece.util;

import java.util.HashSet;
import java.util.Random;

public class MathUtils {

    public static boolean isOdd(int i){
        // A negative odd number gives -1 here, so it returns false.
        return i % 2 == 1;
    }

    //生成一系列不重复的随机数,countNum不能大于max,否则程序一直循环
    public static int [] randomUniqueInts(int max,int countNum){

        HashSet<Integer> hs = new HashSet();//利用hashset的特征 生成的数字不会重复
        Random rnd = new Random();
        do {
            // Values lie in [0, max); max must be positive or nextInt throws.
            hs.add(rnd.nextInt(max));
        } while (hs.size() < countNum);

        int[] test = new int[hs.size()];
        int i = 0;
        // The order comes from the HashSet, not from the order the values were drawn.
        for (Object num :hs.toArray()) {
            test[i++] = (int) num;
        }

        return test;
    }
}
