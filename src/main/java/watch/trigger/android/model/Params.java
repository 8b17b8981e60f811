/*
 * Mutable set of optional movie query filters. It covers language, region, sort order,
 * certification, release dates and years, vote and runtime bounds, include and exclude lists for
 * genres, companies, people, cast, crew and keywords, and a page number. Every field starts null
 * and uses a boxed type, so an unset filter can be told apart from zero or false. Apart from two
 * helpers that turn a year into a date at either end of that year, each method reads or writes
 * exactly one field.
 */
package watch.trigger.android.model;

public class Params {

    private String language;
    private String region;
    private String sortBy;
    private String certification_country;
    private String certification;
    private String certification_lte;
    private Boolean include_adult;
    private Boolean include_video;
    private String primary_release_date_min;
    private String primary_release_date_max;
    /**
     * Kept separate from year below, so setting one does not change the other.
     */
    private Integer primary_release_year;
    private String release_date_max;
    private String release_date_min;
    /**
     * Vote average bounds are Integer, so a fractional threshold such as 6.5 cannot be stored.
     */
    private Integer vote_average_min;
    private Integer vote_average_max;
    private Integer vote_count_min;
    private Integer vote_count_max;
    private Integer with_runtime_min;
    private Integer with_runtime_max;
    /**
     * Genres are held as one string, so the caller decides how several ids are joined.
     */
    private String with_genres;
    private String with_companies;
    private String with_crew;
    private String with_people;
    /**
     * A single Integer, so only one release type value can be held at a time.
     */
    private Integer with_release_type;
    private String with_original_language;
    private Integer year;
    private String without_genres;
    private String with_keywords;
    private String without_keywords;
    private String with_cast;
    private Integer page;

    /**
     * Creates an empty filter set with every field null, so callers set only the filters they
     * need.
     */
    public Params() {
    }

    // ---------- Get/Set ----------

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getCertification_country() {
        return certification_country;
    }

    public void setCertification_country(String certification_country) {
        this.certification_country = certification_country;
    }

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public String getCertification_lte() {
        return certification_lte;
    }

    public void setCertification_lte(String certification_lte) {
        this.certification_lte = certification_lte;
    }

    public Boolean getInclude_adult() {
        return include_adult;
    }

    public void setInclude_adult(Boolean include_adult) {
        this.include_adult = include_adult;
    }

    public Boolean getInclude_video() {
        return include_video;
    }

    public void setInclude_video(Boolean include_video) {
        this.include_video = include_video;
    }

    /**
     * Nothing here checks that the page number is positive.
     */
    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPrimary_release_year() {
        return primary_release_year;
    }

    /**
     * Stores only the year. It does not fill primary_release_date_min or max the way the ByInt
     * helpers do.
     */
    public void setPrimary_release_year(Integer primary_release_year) {
        this.primary_release_year = primary_release_year;
    }

    public String getPrimary_release_date_min() {
        return primary_release_date_min;
    }

    public void setPrimary_release_date_min(String primary_release_date_min) {
        this.primary_release_date_min = primary_release_date_min;
    }

    /**
     * Writes the first day of the given year, so 1999 gives "1999-01-01", and replaces any value
     * set through setPrimary_release_date_min. A null year gives "null-01-01", because string
     * concatenation prints null.
     */
    public void setPrimaryReleaseDateMinByInt(Integer releaseYear){
        this.primary_release_date_min = releaseYear + "-01-01";
    }

    /**
     * Writes the last day of the year, so 2005 gives "2005-12-31". Used together with the min
     * helper, it covers one whole calendar year.
     */
    public void setPrimaryReleaseDateMaxByInt(Integer releaseYear){
        this.primary_release_date_max = releaseYear + "-12-31";
    }

    public String getPrimary_release_date_max() {
        return primary_release_date_max;
    }

    /**
     * Accepts any string with no format check, unlike the ByInt helpers, which always write the
     * year-MM-dd form.
     */
    public void setPrimary_release_date_max(String primary_release_date_max) {
        this.primary_release_date_max = primary_release_date_max;
    }

    public String getRelease_date_min() {
        return release_date_min;
    }

    /**
     * The release_date pair is kept apart from the primary_release_date pair, and the ByInt
     * helpers change only the primary pair.
     */
    public void setRelease_date_min(String release_date_min) {
        this.release_date_min = release_date_min;
    }

    public String getRelease_date_max() {
        return release_date_max;
    }

    public void setRelease_date_max(String release_date_max) {
        this.release_date_max = release_date_max;
    }

    public Integer getVote_count_min() {
        return vote_count_min;
    }

    /**
     * Nothing checks that a min stays at or below its max, and the same holds for every min and
     * max pair in this class.
     */
    public void setVote_count_min(Integer vote_count_min) {
        this.vote_count_min = vote_count_min;
    }

    public Integer getVote_count_max() {
        return vote_count_max;
    }

    public void setVote_count_max(Integer vote_count_max) {
        this.vote_count_max = vote_count_max;
    }

    public Integer getVote_average_min() {
        return vote_average_min;
    }

    public void setVote_average_min(Integer vote_average_min) {
        this.vote_average_min = vote_average_min;
    }

    public Integer getVote_average_max() {
        return vote_average_max;
    }

    public void setVote_average_max(Integer vote_average_max) {
        this.vote_average_max = vote_average_max;
    }

    public String getWith_cast() {
        return with_cast;
    }

    public void setWith_cast(String with_cast) {
        this.with_cast = with_cast;
    }

    public String getWith_crew() {
        return with_crew;
    }

    public void setWith_crew(String with_crew) {
        this.with_crew = with_crew;
    }

    public String getWith_companies() {
        return with_companies;
    }

    public void setWith_companies(String with_companies) {
        this.with_companies = with_companies;
    }

    public String getWith_genres() {
        return with_genres;
    }

    public void setWith_genres(String with_genres) {
        this.with_genres = with_genres;
    }

    public String getWith_keywords() {
        return with_keywords;
    }

    public void setWith_keywords(String with_keywords) {
        this.with_keywords = with_keywords;
    }

    public String getWith_people() {
        return with_people;
    }

    public void setWith_people(String with_people) {
        this.with_people = with_people;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public String getWithout_genres() {
        return without_genres;
    }

    public void setWithout_genres(String without_genres) {
        this.without_genres = without_genres;
    }

    public Integer getWith_runtime_min() {
        return with_runtime_min;
    }

    public void setWith_runtime_min(Integer with_runtime_min) {
        this.with_runtime_min = with_runtime_min;
    }

    public Integer getWith_runtime_max() {
        return with_runtime_max;
    }

    public void setWith_runtime_max(Integer with_runtime_max) {
        this.with_runtime_max = with_runtime_max;
    }

    public Integer getWith_release_type() {
        return with_release_type;
    }

    public void setWith_release_type(Integer with_release_type) {
        this.with_release_type = with_release_type;
    }

    public String getWith_original_language() {
        return with_original_language;
    }

    public void setWith_original_language(String with_original_language) {
        this.with_original_language = with_original_language;
    }

    public String getWithout_keywords() {
        return without_keywords;
    }

    public void setWithout_keywords(String without_keywords) {
        this.without_keywords = without_keywords;
    }

}
