package com.mitavel.mdabali.Pojo.Receive;

/**
 * The NEA online payment counters.
 */
public class OnlineCounterList {

    /**
     * One counter, by name.
     */
    public static class counterlist {

        private String name;

        public String getName() {
            return name;
        }
    }
}
