package com.dorrador.health.widgets.radarview.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Hands out colors from a fixed palette, favoring colors that have been returned fewer times.
 */
public class RandomColor {
    private HashMap<Integer,Integer> BrightColor = new HashMap<>();
    //淡色画笔颜色
    private HashMap<Integer,Integer> LightColor = new HashMap<>();
    public RandomColor() {


        // Keys are color ints and values count how often randomColor has returned that color.
        LightColor.put(-1552832,0);

        LightColor.put(-5552196,0);

        LightColor.put(-8497214,0);

        LightColor.put(-9203714,0);

        LightColor.put(-14043402,0);

        LightColor.put(-14235942,0);

        LightColor.put(-6501275,0);

        LightColor.put(-2825897,0);

        LightColor.put(-13784,0);//黄色

        LightColor.put(-36797,0);//橙色

        LightColor.put(-7508381,0);

    }

    /**
     * 生成随机颜色
     * 选取的颜色种类平均
     */
    public int randomColor(){
        ArrayList<Integer> color = new ArrayList<>(LightColor.keySet());
        int  k = 0;
        int n = 0;
        //期望的已使用次数，尝试次数超过颜色数后逐步放宽
        int level = 0;
        do {
            // Picks at random until the color's use count is at most level. With 11 colors, level
            // becomes 1 on the 12th try and rises by one on each later try.
            int i = new Random().nextInt(color.size());
            k = color.get(i);
            n++;
            if(n>color.size()){
                level++;
            }
        } while (LightColor.get(k)>level);
        // Raising the count steers later calls toward colors used less often.
        LightColor.put(k,LightColor.get(k)+1);
        return k;
    }


}
