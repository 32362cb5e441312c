// Stand-in for utilcode's permission request internal under its generated name (merged AppHelper only).
package com.blankj.utilcode.util;

public class r_2 {
}
