/*
 * Models the counters as a two-level tree: a list of counterlist districts, each with a list of
 * branch names. The answer has no status or message field.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.List;

/**
 * The NEA offline payment counters: districts, each with its branches.
 */
public class NeaOfflineCenters {

    /**
     * The field and its element type share the name counterlist, as do the branch field and type
     * below; Java tells them apart by context.
     */
    private List<counterlist> counterlist;

    public List<counterlist> getCounterlist() {
        return counterlist;
    }

    /**
     * One district counter and its branches.
     */
    public static class counterlist {

        private String name;
        private List<branch> branch;

        public String getName() {
            return name;
        }

        public List<branch> getBranch() {
            return branch;
        }

        /**
         * One branch counter of a district.
         */
        public static class branch {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
