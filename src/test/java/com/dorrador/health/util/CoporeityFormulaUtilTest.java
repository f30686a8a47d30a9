/*
 * Checks CoporeityFormulaUtil with one fixed body of 70 kg, 1.75 m and an impedance of 500. getpdf
 * must stay within 0 to 100 and differ between sex arguments 0 and 1. The muscle, BMR, protein and
 * muscle-rate results are compared with formulas rebuilt in the test from that same fat rate.
 */
package com.dorrador.health.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CoporeityFormulaUtilTest {

    private static final double W = 70, H = 1.75, IMP = 500;

    @Test
    public void fatRateDependsOnSexAndStaysAPercentage() {
        double man = CoporeityFormulaUtil.getpdf(W, H, IMP, 30, 0);
        double woman = CoporeityFormulaUtil.getpdf(W, H, IMP, 30, 1);
        assertTrue(man > 0 && man < 100);
        assertTrue(woman > 0 && woman < 100);
        assertTrue(man != woman);
        // a light body at a low impedance: the raw rate is below 0, so it is held at 0
        assertEquals(0, CoporeityFormulaUtil.getpdf(40, 1.7, 400, 30, 1), 0);
    }

    @Test
    public void muscleAndBmrFollowTheFatRate() {
        double fat = CoporeityFormulaUtil.getpdf(W, H, IMP, 30, 0) / 100;
        // The 1e-9 tolerance allows only rounding noise, since the test repeats the same
        // arithmetic.
        assertEquals((1 - fat) * 0.914 * W + 1.13, CoporeityFormulaUtil.getmuscle(W, H, IMP, 30, 0), 1e-9);
        assertEquals(370 + 21.6 * W * (1 - fat), CoporeityFormulaUtil.getbmr(W, H, IMP, 30, 0), 1e-9);
        assertEquals(CoporeityFormulaUtil.getbmr(W, H, IMP, 30, 0) > 0, true);
    }

    @Test
    public void proteinIsWhatFatWaterAndBoneLeave() {
        double fat = CoporeityFormulaUtil.getpdf(W, H, IMP, 30, 1) / 100;
        double water = CoporeityFormulaUtil.getwater(W, H, IMP, 1) / 100;
        double bone = CoporeityFormulaUtil.getbone(W, H, IMP, 30, 1);
        // Bone is in kilograms, so it is divided by the weight to share the percentage with fat
        // and water.
        assertEquals((1 - fat - water - bone / W) * 100, CoporeityFormulaUtil.getpro(W, H, IMP, 30, 1), 1e-9);
    }

    @Test
    public void muscleRateIsMusclePerWeightAndZeroWhenOutOfRange() {
        assertEquals(CoporeityFormulaUtil.getmuscle(W, H, IMP, 30, 0) / W * 100, CoporeityFormulaUtil.getmusclepersent(W, H, IMP, 30, 0), 1e-9);
        // A very light man: the fat rate is held at 0, and 0.914 × 10 + 1.13 kg of muscle passes 100 %.
        assertTrue(CoporeityFormulaUtil.getmuscle(10, 1.7, 400, 30, 0) / 10 * 100 > 100);
        // A muscle rate above 100 % is out of range and comes back as 0.
        assertEquals(0, CoporeityFormulaUtil.getmusclepersent(10, 1.7, 400, 30, 0), 0);
    }
}
