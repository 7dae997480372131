package com.jalsarex.rootlibs.bean;

import java.io.Serializable;

/**
 * 数据实体基类
 */
public class BaseModel implements Serializable {
}
