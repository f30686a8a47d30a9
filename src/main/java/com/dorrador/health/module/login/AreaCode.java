package com.dorrador.health.module.login;

/**
 * One entry of R.array.area_code_name: its position, its text and the code inside "(+...)".
 * The default is the first entry, mainland China.
 */
public class AreaCode {
    public int id = 0;
    public String name = "中国大陆(+86)";
    public String value = "86";
}
