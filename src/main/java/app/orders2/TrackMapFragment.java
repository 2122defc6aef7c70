/*
 * Shows a tracking map. onResume asks the child map fragment for its map. onMapReady stores the
 * map and, with a location permission, marks and centres the current position. With no location
 * available, a GPS check can re-run onMapReady two seconds after GPS reports "On". The track
 * dialog's submit listener clears the shared lists and map and requests history. drawRoute turns
 * the filled trackRecords into markers, a blue route line and list items in locations, then
 * reveals the report button.
 */
package app.orders2;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telvero.logistic.yaantrafe.ListItemData;
import com.telvero.logistic.yaantrafe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import service.LocationHelper;

public class TrackMapFragment extends Fragment implements OnMapReadyCallback {
    /**
     * Null until onMapReady first runs; drawRoute and TrackSubmitListener both dereference it, so
     * they need the map callback to have happened.
     */
    GoogleMap map;
    PolylineOptions routeLine;
    Marker marker;
    String apiUrl;
    Button reportButton;
    LinearLayout fragmentLayout;


    RecyclerView recyclerView;
    String empName;
    String trackDateTime;
    String address;
    /**
     * Created anew in each onCreateView, filled with one item per record by drawRoute and cleared
     * by TrackSubmitListener.
     */
    List<ListItemData> locations;
    final Calendar calendar = Calendar.getInstance();
    final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * Each record must hold parseable "Latitude" and "Longitude" strings and a non-null
     * "TrackDateTime"; "EmpName" and "Address" are copied as they are.
     */
    ArrayList<HashMap<String, String>> trackRecords = new ArrayList<>();
    ArrayList<LatLng> latLngs = new ArrayList<>();


    /**
     * Draws a marker for every record in trackRecords, the route line through them and the report
     * list.
     */
    final void drawRoute() {
        // Collects every added marker so the camera can be fitted to all of them after the loop.
        List<Marker> myMarker = new ArrayList<>();
        int lcNumber = 1;
        for (int i = 0; i < trackRecords.size(); i++) {

            HashMap<String, String> data = trackRecords.get(i);
            String lat = data.get("Latitude");
            String lng = data.get("Longitude");
            String title = data.get("Title");
            // These are fields overwritten for each record, so after the loop they hold the last
            // record's values.
            empName = data.get("EmpName");
            trackDateTime = data.get("TrackDateTime");
            address = data.get("Address");

            // Double.parseDouble throws NumberFormatException on non-numeric text and
            // NullPointerException on a missing key, which stops the whole drawing.
            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            latLngs.add(latLng);
            MarkerOptions markerOptions;

            Constants.AppUtils.logInfo("googleMap>> " + map.toString());

            // lcNumber accumulates, giving the values 1, 2, 4, 7, 11 ... across the passes.
            lcNumber += i;
            String lcName = "@drawable/lc" + lcNumber;
            Bitmap pin_map = BitmapFactory.decodeResource(getResources(), R.drawable.pin);
            Bitmap pin_blue = BitmapFactory.decodeResource(getResources(), R.drawable.blue_pin);
            Constants.AppUtils.logInfo(lcName);
            // the looked-up resource id is not used
            getResources().getIdentifier(lcName, null, getActivity().getPackageName());

            // The first point gets the red pin and the last point the blue pin.
            if (i == 0) {
                // With a single record this branch wins, so it gets the red pin and no blue pin;
                // with three records, indices 0, 1 and 2 get red, default and blue.
                markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.title(empName + " - " + trackDateTime);
                // Pin bitmaps are scaled to 150 by 150 pixels before becoming marker icons.
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(pin_map, 150, 150, false)));
                marker = map.addMarker(markerOptions);
            } else if (i == trackRecords.size() - 1) {
                markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.title(empName + " - " + trackDateTime);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(pin_blue, 150, 150, false)));
                marker = map.addMarker(markerOptions);
            }
            else {
                markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.title(empName + " - " + trackDateTime);
                marker = map.addMarker(markerOptions);

            }

            // The map keeps one info window open at a time, so the window left showing is the last
            // record's.
            marker.showInfoWindow();
            myMarker.add(marker);

            ListItemData item = new ListItemData();
            item.title = empName;
            Constants.AppUtils.logInfo("model user name>> " + item.title);
            item.subtitle = address;
            // Underscores in the timestamp become spaces for the list row.
            item.value = trackDateTime.replace("_", " ");

            locations.add(item);

        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker m : myMarker) {
            builder.include(m.getPosition());
        }

        // The bounds need at least one point: with an empty trackRecords, build() throws
        // IllegalStateException.
        LatLngBounds bounds = builder.build();
        int padding = 10; // offset from edges of the map in pixels

        // Fits every marker in view with a 10-pixel margin, replacing the camera position set in
        // onMapReady.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        map.moveCamera(cu);


        // A fresh PolylineOptions is built on each call; geodesic makes the 5-pixel blue line
        // follow the earth's curve between points.
        routeLine = new PolylineOptions();


        routeLine.width(5.0F);
        routeLine.color(Color.BLUE);
        routeLine.geodesic(true);


        // latLngs is cleared by TrackSubmitListener, so the line holds this run's points only.
        for (int i = 0; i < latLngs.size(); i++) {

            routeLine.add(latLngs.get(i));

        }
        map.addPolyline(routeLine);


        // The report button appears only after a route is drawn; TrackSubmitListener hides it
        // again when its input is incomplete.
        reportButton.setVisibility(View.VISIBLE);

    }

    /**
     * The map is requested on every resume, so onMapReady runs again and adds another
     * current-location marker each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(TrackMapFragment.this);

    }


    /**
     * Binds the layout's views to fields and starts an empty locations list; the report button's
     * listener also receives the button row layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.track_map, container, false);
        Button trackButton = (Button) view.findViewById(R.id.trackBtn);
        reportButton = (Button) view.findViewById(R.id.reportBtn);
        fragmentLayout = (LinearLayout) view.findViewById(R.id.linear_Frag);
        LinearLayout layout_button = (LinearLayout) view.findViewById(R.id.linear_btn);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        locations = new ArrayList<>();


        trackButton.setOnClickListener(new ShowTrackDialogListener(this));

        reportButton.setOnClickListener(new ShowListClickListener(this, layout_button));


        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before the permission check, so the track and route code can use it
        // even when that check returns early.
        map = googleMap;


        // Returns only when neither fine nor coarse location is granted; either one is enough to
        // continue.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        map.setMyLocationEnabled(true);
        // A latitude of exactly 0 counts as no location, because getCurrentLatLng returns (0, 0)
        // when it has none.
        if (getCurrentLatLng().latitude != 0) {
            MarkerOptions markerOptions = new MarkerOptions();
            // Each getCurrentLatLng call builds a new LocationHelper and reads the position again,
            // so the marker and the camera target come from separate reads.
            markerOptions.position(getCurrentLatLng());
            markerOptions.title("My Location");
            markerOptions
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
            map.addMarker(markerOptions);
            CameraPosition.Builder cameraPosition = new CameraPosition.Builder();
            cameraPosition.target(getCurrentLatLng());
            cameraPosition.zoom(12);
            CameraPosition cameraPos = cameraPosition.build();
            CameraUpdate cameraUpdate = CameraUpdateFactory
                    .newCameraPosition(cameraPos);
            map.moveCamera(cameraUpdate);
        } else {
            Constants.AppUtils.showCustomToast(getContext(), "No Location Found...");
        }

    }

    /**
     * Returns the helper's current position, or (0, 0) when it cannot get one; in that case it
     * also starts a GPS check whose GpsStatusCallback retries onMapReady once GPS is on.
     */
    public LatLng getCurrentLatLng() {
        LocationHelper gps = new LocationHelper(getContext());
        if (gps.canGetLocation()) {
            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();
            return new LatLng(latitude, longitude);
        } else {
            gps.checkGpsEnabled(new GpsStatusCallback(this));
        }
        return new LatLng(0, 0);
    }

    /**
     * Builds a cancelable full-screen dialog from the track layout. The date field gets a picker
     * listener. The submit button gets a TrackSubmitListener holding the three inputs and the
     * dialog, which that listener dismisses.
     */
    public void showTrackDialog() {
        final Dialog trackDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = getLayoutInflater().inflate(R.layout.track_layout, null);
        trackDialog.setCancelable(true);
        final EditText empCodeText = (EditText) view.findViewById(R.id.userID);
        final EditText dateText = (EditText) view.findViewById(R.id.datePicker);
        Button submitButton = (Button) view.findViewById(R.id.submitBtn);
        final EditText adminText = (EditText) view.findViewById(R.id.admin);

        dateText.setOnClickListener(new DatePickerClickListener(this, dateText));
        submitButton.setOnClickListener(new TrackSubmitListener(this, empCodeText, dateText, adminText, trackDialog));
        trackDialog.setContentView(view);
        trackDialog.show();

    }

}
