package com.mitavel.mdabali.Pojo;

import java.io.Serializable;

/**
 * One branch of the cooperative, passed to the branch detail screen as an extra.
 */
public class BranchInfo implements Serializable {
}
