/*
 * Holds one passenger's five strings, set once by the constructor and read back through getters.
 * PassengerDetailActivity parses a JSON array of these to list the passengers.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

/**
 * One passenger as entered on a passenger form page: names, passenger type, title ("MR") and
 * gender ("M" or "F").
 */
public class QuestionPojo {

    private String firstname;
    private String lastname;
    private String type;
    private String title;
    private String gender;

    /**
     * Nothing is checked; null or empty values are stored as given.
     */
    public QuestionPojo(String firstname, String lastname, String type, String title, String gender) {
        this.firstname = firstname;
        this.lastname = lastname;
        this.type = type;
        this.title = title;
        this.gender = gender;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getGender() {
        return gender;
    }
}
