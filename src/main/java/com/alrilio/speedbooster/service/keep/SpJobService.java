/*
 * Runs a self-renewing one-shot job: scheduleJob queues job 119 to run at least 7.5 seconds later
 * and to persist across reboot. Each run sends a package-local broadcast and then schedules the
 * next run.
 */
package com.alrilio.speedbooster.service.keep;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class SpJobService extends JobService {
    public static void scheduleJob(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo.Builder builder = new JobInfo.Builder(119, new ComponentName(context.getPackageName(), SpJobService.class.getName()));
        builder.setPersisted(true);
        builder.setMinimumLatency(7500L);
        jobScheduler.schedule(builder.build());
    }

    @Override // android.app.job.JobService
    public boolean onStartJob(JobParameters params) {
        Intent speedIntent = new Intent("speedUN");
        speedIntent.putExtra("speed", "2");
        speedIntent.setPackage(getPackageName());
        sendBroadcast(speedIntent);
        scheduleJob(this);
        // Returning false reports the work as already done, so no jobFinished call is expected.
        return false;
    }

    @Override // android.app.job.JobService
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
