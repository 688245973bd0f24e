package com.mitavel.mdabali.Pojo.Receive;

/**
 * The electricity (NEA) counters a bill can be paid to.
 */
public class OnlineCounterList {

    /**
     * One counter: its name.
     */
    public static class counterlist {

        private String name;

        public String getName() {
            return name;
        }
    }
}
