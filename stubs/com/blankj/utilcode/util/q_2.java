// Stand-in for utilcode's UtilsTransActivity delegate type under its generated name (merged AppHelper only).
package com.blankj.utilcode.util;

public interface q_2 {
}
