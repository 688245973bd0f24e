/*
 * Groups the passenger type used in a booking request; the outer class holds no data of its own.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

/**
 * Holder of the passenger entries of a flight booking; the list of passengerList entries is sent
 * to the server as Gson JSON.
 */
public class AirlinesPassengerPojo {

    /**
     * One passenger as the booking request carries it.
     */
    public class passengerList {

        private String firstname;
        private String lastname;
        private String type;
        private String title;
        private String gender;

        /**
         * This is an inner, not static, class, so each instance needs an enclosing
         * AirlinesPassengerPojo; it has no getters.
         */
        public passengerList(String firstname, String lastname, String type, String title, String gender) {
            this.firstname = firstname;
            this.lastname = lastname;
            this.type = type;
            this.title = title;
            this.gender = gender;
        }
    }
}
