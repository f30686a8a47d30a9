/*
 * Estimates body composition figures from weight, height, impedance, age and a sex flag, using
 * fixed regression formulas. Each public getter builds on the other helpers: fat rate comes from
 * BMI, muscle from fat rate, bone from muscle, and protein from fat, water and bone. A change to
 * one formula therefore shifts every figure built on it. Each result passes through a matching
 * range check that turns out-of-range values into 0. The methods share no state and can be called
 * in any order.
 */
package com.dorrador.health.util;

public class CoporeityFormulaUtil {
    //体重
    private static double rangeweight(double weight){
        if (weight<0.0 &&  weight>500.0) {
            weight=0;
        }
        return weight;
    }
    //阻抗
    private static double rangeimp(double imp){
        if(imp<400.0 && imp>2000){
            imp=0;
        }
        return imp;
    }
    //bmi指数
    private static double getbmi(double weight,double height){
        // Weight divided by height squared; for example, 70 and 1.75 give 70 / 3.0625, about
        // 22.86.
        double bmi = weight/(height*height);
        bmi =rangebmi(bmi);
        return bmi;
    }
    //bmi
    private static double rangebmi(double bmi){
        if(bmi<0.0 &&  bmi>50.0){
            bmi = 0;
        }
        return bmi;
    }
    //脂肪率
    public static double getpdf(double weight,double height, double imp,int age,int sex){
        double bmi = getbmi(weight, height);
        double pdf = 0;
        // A sex value of 0 selects the first formula set, and any other value falls to the else
        // branch; the same holds for every sex test below.
        if (sex==0){
            pdf= 57.621-186.422/bmi-382280/ bmi/ imp+ 128.005*weight/ height/ imp- 0.0728*weight/ height+ 7816.359/ height/ imp- 3.333*bmi/ age;
        } else {
            pdf=60.3-486583/bmi/imp+9.146*bmi/imp-251.193/bmi/age+1625303/imp/imp-0.0139*imp+age*0.05975;
        }
        pdf = rangepdf(pdf);
        return pdf;
    }
    //脂肪率
    private static double rangepdf(double pdf){
        // Values below 0 or above 100 become 0; NaN fails both tests and is returned unchanged.
        if(pdf<0.0 || pdf>100.0){
            pdf = 0;
        }
        return pdf;
    }
    public static double getwater(double weight, double height, double imp, int sex){
        double bmi =getbmi(weight,height) ;
        double water=0;
        if (sex==0){
            water=201468.7/bmi/imp+23.018+421.543/weight/height+160.445*height/ weight;
        } else {
            water=259672.5/bmi/imp+30.849+0.372*imp/ height/ weight-2.581* height* weight/ imp;
        }
        water=rangewater(water);
        return water;
    }
    //水分
    private static double  rangewater(double water){
        if(water <0.0 || water >100.0){
            water=0;
        }
        return water;
    }
    public static double getmuscle(double weight,double height, double imp, int age,int sex){
        // getpdf returns a percentage, so dividing by 100 gives a fraction. For example, pdf 20
        // with weight 70 on the sex 0 branch gives 0.8 * 0.914 * 70 + 1.13, about 52.31.
        double pdf=getpdf(weight, height, imp, age, sex)/100;
        double muscle=0;
        if(sex==0) {
            muscle = (1 - pdf) * 0.914 * weight + 1.13;
        }else {
            muscle = (1-pdf)*0.95*weight-0.13;
        }
        muscle=rangemuscle(muscle);
        return muscle;
    }
    //肌肉
    private static double rangemuscle(double muscle){
        if(muscle<0.0 ||  muscle>200.0){
            muscle=0;
        }
        return muscle;
    }
    //肌肉率
    public static double getmusclepersent(double weight,double height, double imp, int age,int sex){
        double muscle=getmuscle(weight,height, imp, age,sex);
        // Muscle mass as a percent of weight; 52.31 out of 70 gives about 74.7.
        double musclepersent=muscle/weight*100;
        musclepersent=rangemusclepersent(musclepersent);
        return musclepersent;
    }
    //肌肉率
    private static double rangemusclepersent(double musclepersent){
        if(musclepersent<0.0 || musclepersent>100.0){
            musclepersent=0;
        }
        return musclepersent;
    }

    public static double getbone(double weight, double height, double imp, int age, int sex){
        // Bone is linear in muscle mass, which is itself built from fat rate; muscle 52.31 on the
        // sex 0 branch gives 0.0944 * 52.31 - 1.22, about 3.72.
        double muscle = getmuscle(weight,height, imp, age,sex);
        double bone = 0;
        if (sex==0){
            bone = 0.0944*(muscle) -1.22;
        }else {
            bone = 0.0525*(muscle) + 0.116;
        }
        bone=rangebone(bone);
        return bone;
    }

    //骨骼
    private static double rangebone(double bone){
        if(bone <0.0 || bone >30.0){
            bone=0;
        }
        return bone;
    }
    //内脏
    public static double getvisceralFat( double weight,double height ,double imp, int age, int sex){
        double bmi = getbmi(weight, height);
        double visceralfat=0;
        if(sex==0) {
            visceralfat=0.533*bmi-50.883*bmi/imp+age*0.05-6.819;
        }else {
            visceralfat=0.758*bmi-105.877*bmi/imp+age*0.15-9.486;
        }
        visceralfat = rangevf(visceralfat);
        return visceralfat;
    }
    //内脏
    private static double rangevf(double vf){
        if(vf <0.0 || vf>50.0){
            vf=0;
        }
        return vf;
    }

    public  static double getbmr(double weight, double height, double imp, int age, int sex){
        double pdf = getpdf(weight, height, imp, age, sex)/100;
        double bmr = 0;
        if(sex==0) {
            bmr =370+21.6*weight*(1-pdf);
        }else {
            bmr = 370+21.6*weight*(1-pdf);
        }
        bmr=rangebmr(bmr);
        return bmr;
    }
    //基代
    private static double rangebmr(double bmr){
        if(bmr<0.0 || bmr>3000.0){
            bmr=0;
        }
        return bmr;
    }

    public static double getpro(double weight, double height, double imp, int age, int sex){
        // Fat rate is computed here and again inside getbone through getmuscle, because none of
        // the getters caches a value.
        double pdf = getpdf(weight, height, imp, age, sex)/100;
        double bone = getbone(weight, height, imp, age, sex);
        double water = getwater(weight, height, imp, sex)/100;
        // Protein is what remains of 1 after the fat fraction, the water fraction and bone's share
        // of weight. For example, 0.2, 0.55 and 3.5/70 = 0.05 leave 0.2, which is returned as 20.
        double pro = (1-pdf-water-(bone/weight))*100;
        pro = rangepro(pro);
        return pro;
    }

    //蛋白质
    private static double rangepro(double pro){
        if(pro<0.0 || pro>100.0){
            pro=0;
        }
        return pro;
    }

    /**
     * Each branch scores exactly 90 at its reference fat rate and BMI, and the score moves
     * linearly from there. On the sex 0 branch, pdf 24 with bmi 19 gives 90, while pdf 30 with bmi
     * 23 gives 90 - 4 - 2 = 84.
     */
    private static double getfit(double weight, double height, double imp, int age, int sex){
        double bmi = getbmi(weight, height);
        double pdf = getpdf(weight, height, imp, age, sex);
        double fitscore = 0.0;
        if(sex==0){
            if(pdf<=28){
                if(bmi>=19){
                    fitscore=90.0-(pdf-24.0) + (bmi-19.0)*2.0;
                }else {
                    fitscore=90.0-(pdf-24.0)*0.5 + (bmi-19.0)*4.0;
                }
            }else  {
                if(bmi>=21){
                    fitscore =90.0-(pdf-28.0)*2.0 - (bmi-21.0);
                }else {
                    fitscore =90.0-(pdf-28.0)*2.0 - (21.0-bmi);
                }
            }
        }else {
            if(pdf<=18){
                if(bmi>=21){
                    fitscore =90-(pdf-14) + (bmi-21)*2;
                }else {
                    fitscore =90-(pdf-14.0)*0.5 + (bmi-21.0)*4.0;
                }
            }else {
                if(bmi>23){
                    fitscore = 90.0-(pdf-18.0)*2.0 -(bmi-23.0);
                }else {
                    fitscore = 90.0-(pdf-18.0)*2.0 -(23.0-bmi);
                }
            }
        }
        fitscore = rangefit(fitscore);
        return fitscore;
    }

    private static double rangefit(double fitscore){
        // Clamps the score to the range 19 to 100, so 12 becomes 19 and 104 becomes 100.
        if(fitscore<=19){
            fitscore = 19.0;
        }
        fitscore = fitscore>=100?100:fitscore;
        return fitscore;
    }


    private static double ceil(double number){
                // Rounds up to one decimal place by scaling by 10: 2.31 becomes 23.1, ceil gives
                // 24, and the result is 2.4.
                int a= (int) Math.ceil(number*10);
                double dou=(double)a/10;
                return dou;

    }
}
